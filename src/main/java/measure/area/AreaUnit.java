package measure.area;

import java.math.BigDecimal;
import java.math.RoundingMode;
import app.units3.NumberUtils;
import app.units3.Unit;

/**
 * Represents a unit of area measurement.
 * <p>
 * This abstract class serves as the base for all area units, providing methods
 * for converting between different area representations using a common base unit
 * (square meter) as the reference point for all conversions.
 * </p>
 * <p>
 * This implementation uses {@link BigDecimal} for precise conversion calculations,
 * avoiding floating-point rounding errors in area conversions.
 * </p>
 * <p>
 * The class follows a hierarchical structure:
 * <ul>
 *   <li>All area units are converted to/from the base unit (square meter)</li>
 *   <li>Conversions between units are performed by going through the base unit</li>
 * </ul>
 * </p>
 */
public abstract class AreaUnit extends Unit {

    /**
     * Converts the given amount from this area unit to another area unit.
     *
     * @param amount the amount in this unit
     * @param other  the target area unit
     * @return the converted amount
     */
    @Override
    public BigDecimal convert(BigDecimal amount, Unit other) {
        // The cast throws ClassCastException when other is not an AreaUnit, so an area converts
        // only to another area.
        return AreaConverter.convert(amount, this, (AreaUnit) other);
    }

    /**
     * Checks whether the given text is numeric.
     *
     * @param value the text to check
     * @return {@code true} if the text is numeric
     */
    @Override
    public boolean supports(String value) {
        // Only the numeric check applies; this unit enforces no range on the value.
        return NumberUtils.isNumeric(value);
    }

    /**
     * Converts the given amount from this area unit to the base unit (square meter).
     * <p>
     * This method is called by the {@link AreaConverter} when performing conversions.
     * </p>
     *
     * @param amount the amount in the unit
     * @return the equivalent amount in square meters as a {@link BigDecimal}
     */
    public abstract BigDecimal toBase7(BigDecimal amount);

    /**
     * Converts a value from the base unit (square meters) to this area unit.
     * <p>
     * This method is called by the {@link AreaConverter} when performing conversions.
     * </p>
     *
     * @param amount the amount in square meters to be converted
     * @return the equivalent amount in the specified area unit as a {@link BigDecimal}
     */
    public abstract BigDecimal fromBase7(BigDecimal amount);

    /**
     * The identity {@link AreaUnit} that performs no conversion (1:1 mapping).
     * <p>
     * Represents the base unit itself.
     * </p>
     */
    public static class IdentityArea extends AreaUnit {
        
        /**
         * Both directions return the same object, so a conversion between two IdentityArea units
         * keeps the input's value and scale, apart from zero normalization.
         */
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount;
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount;
        }
    }

    /**
     * Area unit worth 9.290304 square meters.
     */
public static class SquareFeetArea extends AreaUnit {

        /**
         * Exact decimal literal: toBase7 multiplies exactly, e.g. 2 gives 18.580608, and only
         * fromBase7 rounds.
         */
        private final BigDecimal squareFeetFactor = new BigDecimal("9.290304");

        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(squareFeetFactor);
        }

        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            // Rounded HALF_UP to 30 decimal places. Every fromBase7 result from this unit has
            // scale 30.
            return amount.divide(squareFeetFactor, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Represents square inches unit.
     * <p>
     * Conversion factor: 1 square inch = 0.00064516 square meters
     * </p>
     */
public static class SquareInchArea extends AreaUnit {

        /**
         * 0.0254 squared.
         */
        private final BigDecimal squareInchFactor = new BigDecimal("0.00064516");

        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(squareInchFactor);
        }

        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(squareInchFactor, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Represents square mile unit.
     * <p>
     * Conversion factor: 1 square mile = 2,589,988.110336 square meters
     * </p>
     */
public static class SquareMileArea extends AreaUnit {

        /**
         * 1609.344 squared.
         */
        private final BigDecimal squareMileFactor = new BigDecimal("2589988.110336");

        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(squareMileFactor);
        }

        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(squareMileFactor, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Represents square yards unit.
     * <p>
     * Conversion factor: 1 square yard = 0.83612736 square meters
     * </p>
     */
public static class SquareYardArea extends AreaUnit {

        /**
         * 0.9144 squared.
         */
        private final BigDecimal squareYardFactor = new BigDecimal("0.83612736");

        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(squareYardFactor);
        }

        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(squareYardFactor, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Represents square rod unit.
     * <p>
     * Conversion factor: 1 square rod = 25.29285264 square meters
     * </p>
     */
public static class SquareRodArea extends AreaUnit {

        /**
         * 5.0292 squared.
         */
        private final BigDecimal squareRodFactor = new BigDecimal("25.29285264");

        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(squareRodFactor);
        }

        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(squareRodFactor, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Area unit worth 0.00000000064516 square meters.
     */
public static class SquareMicroArea extends AreaUnit {
        
        /**
         * 0.00064516 × 10^-6, so one million units give 0.00064516.
         */
        private final BigDecimal squareMicroFactor = new BigDecimal("0.00000000064516");
        
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(squareMicroFactor);
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(squareMicroFactor, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Represents a custom area unit based on powers of ten relative to the base unit.
     * <p>
     * Conversion factor: 1 unit = 10^6 square meters
     * </p>
     */
public static class SquareSixArea extends AreaUnit {
        
        /**
         * 10^6 is rebuilt with pow on every call; 3 units give 3000000.
         */
        private final int sixFactor = 6;
        
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(BigDecimal.TEN.pow(sixFactor));
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(BigDecimal.TEN.pow(sixFactor), 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Represents a custom area unit based on powers of ten relative to the base unit.
     * <p>
     * Conversion factor: 1 unit = 10^-6 square meters
     * </p>
     */
public static class SquareSixScaleArea extends AreaUnit {
        
        private final int sixScaleFactor = 6;
        
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            // Dividing by 10^6 at 30 places rounds away digits past the 30th. Amounts below 5E-25
            // therefore become zero.
            return amount.divide(BigDecimal.TEN.pow(sixScaleFactor), 30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            // Exact: 1 square meter gives 1000000.
            return amount.multiply(BigDecimal.TEN.pow(sixScaleFactor));
        }
    }

    /**
     * Represents a custom area unit based on powers of ten relative to the base unit.
     * <p>
     * Conversion factor: 1 unit = 10^4 square meters
     * </p>
     */
public static class SquareFourArea extends AreaUnit {
        
        /**
         * 10^4, so 2.5 units give 25000.0.
         */
        private final int fourFactor = 4;
        
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(BigDecimal.TEN.pow(fourFactor));
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(BigDecimal.TEN.pow(fourFactor), 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Represents a custom area unit based on powers of ten relative to the base unit.
     * <p>
     * Conversion factor: 1 unit = 10^2 square meters
     * </p>
     */
public static class SquareTwoArea extends AreaUnit {
        
        /**
         * 10^2, so 7 units give 700.
         */
        private final int twoFactor = 2;
        
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(BigDecimal.TEN.pow(twoFactor));
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(BigDecimal.TEN.pow(twoFactor), 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Represents a custom area unit based on powers of ten relative to the base unit.
     * <p>
     * Conversion factor: 1 unit = 10^-4 square meters
     * </p>
     */
public static class SquareTenFourArea extends AreaUnit {
        
        private final int tenFourFactor = 4;
        
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            // Dividing by 10^4 at 30 places makes amounts below 5E-27 round to zero.
            return amount.divide(BigDecimal.TEN.pow(tenFourFactor), 30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.multiply(BigDecimal.TEN.pow(tenFourFactor));
        }
    }

    /**
     * Area unit worth 0.09290304 square meters.
     */
public static class SquareDeciArea extends AreaUnit {

        private final BigDecimal squareDeciFactor = new BigDecimal("0.09290304"); // 0.3048^2

        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(squareDeciFactor);
        }

        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(squareDeciFactor, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Represents a custom area unit based on powers of ten relative to the base unit.
     * <p>
     * Conversion factor: 1 unit = 10^-2 square meters
     * </p>
     */
public static class SquareTwoScaleArea extends AreaUnit {
        
        private final int twoScaleFactor = 2;
        
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            // Dividing by 10^2 at 30 places makes amounts below 5E-29 round to zero.
            return amount.divide(BigDecimal.TEN.pow(twoScaleFactor), 30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.multiply(BigDecimal.TEN.pow(twoScaleFactor));
        }
    }

    /**
     * Area unit worth 404.68564224 square meters.
     */
public static class AcreFractionArea extends AreaUnit {

    /**
     * 4046.8564224 / 10.
     */
    private final BigDecimal acreFactor = new BigDecimal("404.68564224");

    @Override
    public BigDecimal toBase7(BigDecimal amount) {
        return amount.multiply(acreFactor);
    }

    @Override
    public BigDecimal fromBase7(BigDecimal amount) {
        return amount.divide(acreFactor, 30, RoundingMode.HALF_UP);
    }
}

    /**
     * Represents a custom area unit based on powers of ten relative to the base unit.
     * <p>
     * Conversion factor: 1 unit = 10^3 square meters
     * </p>
     */
public static class SquareThreeArea extends AreaUnit {
        
        /**
         * 10^3, so 4 units give 4000.
         */
        private final int threeFactor = 3;
        
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(BigDecimal.TEN.pow(threeFactor));
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(BigDecimal.TEN.pow(threeFactor), 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Area unit worth 1011.7141056 square meters.
     */
public static class HectareArea extends AreaUnit {

    /**
     * 4046.8564224 / 4.
     */
    private final BigDecimal hectareFactor = new BigDecimal("1011.7141056");

    @Override
    public BigDecimal toBase7(BigDecimal amount) {
        return amount.multiply(hectareFactor);
    }

    @Override
    public BigDecimal fromBase7(BigDecimal amount) {
        return amount.divide(hectareFactor, 30, RoundingMode.HALF_UP);
    }
}

    /**
     * Area of a circle one inch across.
     * <p>
     * Conversion factor: 1 unit = 0.00064516 / 4 * &pi; square meters
     * </p>
     */
public static class CircleArea extends AreaUnit {
        
        /**
         * 0.00064516 / 4 is exactly 0.00016129, so the unbounded divide cannot throw. Multiplying
         * by the exact binary value of Math.PI then gives about 0.000506707 with dozens of digits.
         */
        private final BigDecimal circleFactor = new BigDecimal("0.00064516")
            .divide(new BigDecimal(4))
            .multiply(new BigDecimal(Math.PI));
        
        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(circleFactor);
        }
        
        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            // Despite the long factor, the result is still rounded to scale 30.
            return amount.divide(circleFactor, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Area unit worth 4046.8564224 square meters.
     */
public static class SquareKilometerArea extends AreaUnit {

        /**
         * Equals 43,560 × 0.09290304, the SquareDeciArea factor.
         */
        private final BigDecimal kilometerFactor = new BigDecimal("4046.8564224");

        @Override
        public BigDecimal toBase7(BigDecimal amount) {
            return amount.multiply(kilometerFactor);
        }

        @Override
        public BigDecimal fromBase7(BigDecimal amount) {
            return amount.divide(kilometerFactor, 30, RoundingMode.HALF_UP);
        }
    }
}

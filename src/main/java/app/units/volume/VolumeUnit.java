/*
 * Defines volume units and volume-per-time rates as subclasses that each map values onto one
 * shared base by a fixed factor. Plain volume classes use one volume constant. The Hour, Minute
 * and Second variants multiply that constant by the number of such periods in a day, so their base
 * is the same volume per day. toBaseUnit multiplies exactly, fromBaseUnit divides to 30 places
 * rounding half up, and convert routes a pair of units through VolumeConverter.
 */
package app.units.volume;

import app.units3.NumberUtils;
import app.units3.Unit;
import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class VolumeUnit extends Unit
{
    /**
     * Number of each period in one day. A rate per hour times 24 gives the same rate per day,
     * which is the base the rate classes share.
     */
    final BigDecimal minutesPerDay = new BigDecimal("1440");
    final BigDecimal hoursPerDay = new BigDecimal("24");
    final BigDecimal secondsPerDay = new BigDecimal("86400");

    /**
     * Size of one unit in the base; the cubic kilometer and liter values fit a cubic-metre base.
     * These are instance fields, not static, so every unit object carries its own copies.
     */
    final BigDecimal cubicMile = new BigDecimal("4168181825.440579584");
    final BigDecimal cubicKilometer = new BigDecimal("1000000000");
    final BigDecimal cubicFoot = new BigDecimal("0.028316846592");
    final BigDecimal cubicInch = new BigDecimal("0.000016387064");
    final BigDecimal cubicCentimeter = new BigDecimal("0.000001");

    /**
     * Liquid measures on the same scale as the cubic constants; one liter is 0.001 divided by
     * 0.000001, which is 1000 cubic centimeters.
     */
    final BigDecimal liter = new BigDecimal("0.001");
    final BigDecimal ukGallon = new BigDecimal("0.00454609");
    final BigDecimal usGallon = new BigDecimal("0.003785411784");

    /**
     * Static and unrelated to the conversion factors; it always returns zero.
     */
    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    /**
     * Each subclass must make these two inverses of each other: toBaseUnit scales into the shared
     * base, fromBaseUnit scales back, and VolumeConverter chains them.
     */
    public abstract BigDecimal fromBaseUnit(BigDecimal input);
    public abstract BigDecimal toBaseUnit(BigDecimal input);

    /**
     * The cast throws ClassCastException for a target that is not a VolumeUnit, so a volume cannot
     * be converted into another unit family through this method.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit unit) {
        return VolumeConverter.convert(value, this, (VolumeUnit) unit);
    }

    /**
     * Acceptance depends only on NumberUtils.isNumeric, not on the unit.
     */
    @Override
    public boolean supports(String input) {
        return NumberUtils.isNumeric(input);
    }
    
    /**
     * Uses the cubic mile constant directly; toBaseUnit(2) gives 8336363650.881159168, with scale
     * 9 like the constant.
     */
    public static class CubicMile extends VolumeUnit {
        public CubicMile() {
        }
        

        /**
         * Most of these quotients do not terminate, so the 30-place rounding matters, and a round
         * trip through fromBaseUnit and toBaseUnit can differ from the input in the last digits.
         */
        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(cubicMile, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(cubicMile);
        }
    }
    /**
     * Factor is the cubic mile times 24, which is 100036363810.573910016.
     */
    public static class CubicMileHour extends VolumeUnit {
        /**
         * Computed once per instance in the constructor; being final, it cannot change after
         * construction.
         */
        private final BigDecimal factor;

        /**
         * Runs after VolumeUnit's field initializers, so cubicMile and hoursPerDay are already set
         * when they are multiplied here.
         */
        public CubicMileHour() {
            factor = cubicMile.multiply(hoursPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is the cubic mile times 1440, which is 6002181828634.434600960; the exact product
     * keeps the constant's nine decimal places.
     */
    public static class CubicMileMinute extends VolumeUnit {
        private final BigDecimal factor;

        public CubicMileMinute() {
            factor = cubicMile.multiply(minutesPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is the cubic mile times 86400, which is 360130909718066.076057600. Converting 1 of
     * this unit to CubicMile divides that factor by the cubic mile, giving 86400 padded to 30
     * places.
     */
    public static class CubicMileSecond extends VolumeUnit {
        private final BigDecimal factor;

        public CubicMileSecond() {
            factor = cubicMile.multiply(secondsPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Factor is exactly 1000000000. Dividing by it shifts the decimal point nine places, so
     * rounding only happens when the input already has more than 21 decimal places.
     */
    public static class CubicKilometer extends VolumeUnit {
        public CubicKilometer() {
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(cubicKilometer, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(cubicKilometer);
        }
    }
    /**
     * Factor is 24000000000, an integer with scale zero.
     */
    public static class CubicKilometerHour extends VolumeUnit {
        private final BigDecimal factor;

        public CubicKilometerHour() {
            factor = cubicKilometer.multiply(hoursPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 1440000000000; fromBaseUnit(2880000000000) returns 2 padded to 30 places.
     */
    public static class CubicKilometerMinute extends VolumeUnit {
        private final BigDecimal factor;

        public CubicKilometerMinute() {
            factor = cubicKilometer.multiply(minutesPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 86400000000000, the largest of the cubic kilometer rates.
     */
    public static class CubicKilometerSecond extends VolumeUnit {
        private final BigDecimal factor;

        public CubicKilometerSecond() {
            factor = cubicKilometer.multiply(secondsPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Uses the cubic inch constant, which has scale 12, so toBaseUnit results gain 12 decimal
     * places: toBaseUnit(1) is 0.000016387064.
     */
    public static class CubicInch extends VolumeUnit {
        public CubicInch() {
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(cubicInch, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(cubicInch);
        }
    }
    /**
     * Factor is 0.000393289536, the cubic inch times 24.
     */
    public static class CubicInchHour extends VolumeUnit {
        private final BigDecimal factor;

        public CubicInchHour() {
            factor = cubicInch.multiply(hoursPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 0.023597372160, with scale 12, the cubic inch times 1440.
     */
    public static class CubicInchMinute extends VolumeUnit {
        private final BigDecimal factor;

        public CubicInchMinute() {
            factor = cubicInch.multiply(minutesPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 1.415842329600, so toBaseUnit(1) returns exactly that.
     */
    public static class CubicInchSecond extends VolumeUnit {
        private final BigDecimal factor;

        public CubicInchSecond() {
            factor = cubicInch.multiply(secondsPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Uses the cubic foot constant; toBaseUnit(10) is 0.283168465920, with scale 12 and the
     * trailing zero kept.
     */
    public static class CubicFoot extends VolumeUnit {
        public CubicFoot() {
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(cubicFoot, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(cubicFoot);
        }
    }
    /**
     * Factor is 0.679604318208, the cubic foot times 24.
     */
    public static class CubicFootHour extends VolumeUnit {
        private final BigDecimal factor;

        public CubicFootHour() {
            factor = cubicFoot.multiply(hoursPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 40.776259092480, the cubic foot times 1440.
     */
    public static class CubicFootMinute extends VolumeUnit {
        private final BigDecimal factor;

        public CubicFootMinute() {
            factor = cubicFoot.multiply(minutesPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 2446.575545548800. Converting 1 of this unit to CubicFootMinute divides that by
     * 40.776259092480, giving 60 padded to 30 places.
     */
    public static class CubicFootSecond extends VolumeUnit {
        private final BigDecimal factor;

        public CubicFootSecond() {
            factor = cubicFoot.multiply(secondsPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Factor is 0.000001; fromBaseUnit(1) is 1000000 written with 30 decimal places.
     */
    public static class CubicCentimeter extends VolumeUnit {
        public CubicCentimeter() {
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(cubicCentimeter, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(cubicCentimeter);
        }
    }
    /**
     * Factor is 0.000024, the cubic centimeter times 24, with scale 6.
     */
    public static class CubicCentimeterHour extends VolumeUnit {
        private final BigDecimal factor;

        public CubicCentimeterHour() {
            factor = cubicCentimeter.multiply(hoursPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 0.001440, with scale 6; it equals LiterMinute's factor of 1.440 divided by 1000.
     */
    public static class CubicCentimeterMinute extends VolumeUnit {
        private final BigDecimal factor;

        public CubicCentimeterMinute() {
            factor = cubicCentimeter.multiply(minutesPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 0.086400; toBaseUnit(1000000) is 86400.000000, keeping scale 6.
     */
    public static class CubicCentimeterSecond extends VolumeUnit {
        private final BigDecimal factor;

        public CubicCentimeterSecond() {
            factor = cubicCentimeter.multiply(secondsPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Factor is 0.001. Converting 1 Liter to CubicCentimeter puts 0.001 in the base and divides by
     * 0.000001, giving 1000 padded to 30 places.
     */
    public static class Liter extends VolumeUnit {
        public Liter() {
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(liter, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(liter);
        }
    }

    /**
     * Uses the UK gallon constant, with scale 8. Converting 1 UkGallon to Liter divides 0.00454609
     * by 0.001, giving 4.54609 padded to 30 places.
     */
    public static class UkGallon extends VolumeUnit {
        public UkGallon() {
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(ukGallon, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(ukGallon);
        }
    }
    /**
     * Factor is 0.10910616, the UK gallon times 24.
     */
    public static class UkGallonHour extends VolumeUnit {
        private final BigDecimal factor;

        public UkGallonHour() {
            factor = ukGallon.multiply(hoursPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 6.54636960, the UK gallon times 1440, with scale 8.
     */
    public static class UkGallonMinute extends VolumeUnit {
        private final BigDecimal factor;

        public UkGallonMinute() {
            factor = ukGallon.multiply(minutesPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 392.78217600; toBaseUnit(0.5) gives 196.391088000, with scale 9.
     */
    public static class UkGallonSecond extends VolumeUnit {
        private final BigDecimal factor;

        public UkGallonSecond() {
            factor = ukGallon.multiply(secondsPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Uses the US gallon constant, with scale 12. Converting 1 UsGallon to UkGallon divides
     * 0.003785411784 by 0.00454609 and rounds the quotient half up at the 30th decimal place.
     */
    public static class UsGallon extends VolumeUnit {
        public UsGallon() {
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(usGallon, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(usGallon);
        }
    }
    /**
     * Factor is 0.090849882816, the US gallon times 24.
     */
    public static class UsGallonHour extends VolumeUnit {
        private final BigDecimal factor;

        public UsGallonHour() {
            factor = usGallon.multiply(hoursPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 5.450992968960, the US gallon times 1440.
     */
    public static class UsGallonMinute extends VolumeUnit {
        private final BigDecimal factor;

        public UsGallonMinute() {
            factor = usGallon.multiply(minutesPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 327.059578137600, the US gallon times 86400.
     */
    public static class UsGallonSecond extends VolumeUnit {
        private final BigDecimal factor;

        public UsGallonSecond() {
            factor = usGallon.multiply(secondsPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Factor is 0.024. toBaseUnit(5) is 0.120, and fromBaseUnit(0.120) divides back to 5 padded to
     * 30 places.
     */
    public static class LiterHour extends VolumeUnit {
        private final BigDecimal factor;

        public LiterHour() {
            factor = liter.multiply(hoursPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 1.440, the liter times 1440, with scale 3.
     */
    public static class LiterMinute extends VolumeUnit {
        private final BigDecimal factor;

        public LiterMinute() {
            factor = liter.multiply(minutesPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is 86.400. Converting 1 LiterSecond to LiterHour gives 86.400 over 0.024, which is
     * 3600 padded to 30 places.
     */
    public static class LiterSecond extends VolumeUnit {
        private final BigDecimal factor;

        public LiterSecond() {
            factor = liter.multiply(secondsPerDay);
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Factor is hoursPerDay alone, with no volume constant. toBaseUnit(1) is 24, which is
     * LiterHour's factor times 1000.
     */
    public static class Hour extends VolumeUnit {
        private final BigDecimal factor;

        public Hour() {
            factor = hoursPerDay;
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is minutesPerDay alone. Converting 1 Minute to Hour gives 1440 over 24, which is 60
     * padded to 30 places.
     */
    public static class Minute extends VolumeUnit {
        private final BigDecimal factor;

        public Minute() {
            factor = minutesPerDay;
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }
    /**
     * Factor is secondsPerDay alone, which is 86400.
     */
    public static class Second extends VolumeUnit {
        private final BigDecimal factor;

        public Second() {
            factor = secondsPerDay;
        }
        

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Passes values through in both directions, so unlike a factor of one, fromBaseUnit adds no
     * rounding and no 30-place scale. Converting from Identity to another unit just applies that
     * unit's fromBaseUnit.
     */
    public static class Identity extends VolumeUnit {
        public Identity() {
        }

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value;
        }
    }
}

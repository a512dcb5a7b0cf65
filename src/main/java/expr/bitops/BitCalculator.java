/*
 * Evaluates integer bit-manipulation expressions at a chosen word width of 8, 16, 32 or 64 bits. A
 * static initializer builds one shared set of shift, AND, XOR and OR operators with their
 * complemented forms, a unary NOT and five functions, and most of them narrow their BigDecimal
 * operands to the width's primitive type before operating. The main evaluate converts the token
 * list from the input radix, renders it as a decimal string, builds a fresh ExpressionEvaluator
 * for the width, registers the shared operators and functions on it, and wraps the result in a
 * NumberToken for the output radix. The shorter overloads default to 32 bits and decimal, and
 * applyWidth only re-tags number tokens with a new display radix.
 */
package expr.bitops;

import app.expr.evaluate.ExpressionUtils;
import app.evaluate.error.parse.FunctionException;
import app.core2.format.CellFormat;
import calc.core.engine.bitops.NumberBase;
import app.editor.token.Token;
import app.token.number.NumberToken;
import app.formula.matrix.ExpressionList;
import com.evaluator.core.ExpressionEvaluator;
import com.evaluator.core.Function;
import com.evaluator.core.Operator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class BitCalculator {

    /**
     * Filled once by the static initializer and shared by every instance and every evaluation, so
     * each evaluator receives these same Operator objects.
     */
    private static final ArrayList<Operator> bitOperators = new ArrayList<>();
    /**
     * Assigned exactly once, further down in the static initializer, after the operators are
     * built.
     */
    private static final ArrayList<Function> functions;

    /** 实现位运算和位函数 */
    static {
        //左移
        bitOperators.add(new ExpressionEvaluator.BinaryOperator("<<", 90, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // Each case narrows both operands with the width's primitive accessor, which drops
                // any fraction and keeps the low bits, so at BIT_8 an operand of 300 becomes 44.
                // Java promotes byte and short to int before shifting, so the result is not
                // narrowed back: at BIT_8, 1 << 7 gives 128. Only the low 5 bits (int) or 6 bits
                // (long) of the distance count, so at BIT_32, 1 << 33 gives 2.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(op1.byteValue() << op2.byteValue());
                    case BIT_16:
                        return new BigDecimal(op1.shortValue() << op2.shortValue());
                    case BIT_32:
                        return new BigDecimal(op1.intValue() << op2.intValue());
                    case BIT_64:
                    default:
                        return new BigDecimal(op1.longValue() << op2.longValue());
                }
            }
        });

        //右移
        bitOperators.add(new ExpressionEvaluator.BinaryOperator(">>", 90, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // Arithmetic shift copies the sign bit: at BIT_8, 255 narrows to -1, and -1 >> 4
                // stays -1.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(op1.byteValue() >> op2.byteValue());
                    case BIT_16:
                        return new BigDecimal(op1.shortValue() >> op2.shortValue());
                    case BIT_32:
                        return new BigDecimal(op1.intValue() >> op2.intValue());
                    case BIT_64:
                    default:
                        return new BigDecimal(op1.longValue() >> op2.longValue());
                }
            }
        });

        //无符号右移
        bitOperators.add(new ExpressionEvaluator.BinaryOperator(">>>", 90, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // The zero fill acts on the promoted int, not on the narrow value: at BIT_8, 255
                // narrows to -1, and -1 >>> 1 gives 2147483647.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(op1.byteValue() >>> op2.byteValue());
                    case BIT_16:
                        return new BigDecimal(op1.shortValue() >>> op2.shortValue());
                    case BIT_32:
                        return new BigDecimal(op1.intValue() >>> op2.intValue());
                    case BIT_64:
                    default:
                        return new BigDecimal(op1.longValue() >>> op2.longValue());
                }
            }
        });

        //按位与
        bitOperators.add(new ExpressionEvaluator.BinaryOperator("∧", 35, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // Narrowed operands are sign-extended before the AND: at BIT_8, 200 ∧ 255 becomes
                // -56 & -1 and gives -56.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(op1.byteValue() & op2.byteValue());
                    case BIT_16:
                        return new BigDecimal(op1.shortValue() & op2.shortValue());
                    case BIT_32:
                        return new BigDecimal(op1.intValue() & op2.intValue());
                    case BIT_64:
                    default:
                        return new BigDecimal(op1.longValue() & op2.longValue());
                }
            }
        });

        //按位与非
        bitOperators.add(new ExpressionEvaluator.BinaryOperator("~&", 35, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // Complement of the AND, where ~x equals -x-1: at BIT_32, 12 ~& 10 is ~8, which
                // gives -9.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(~(op1.byteValue() & op2.byteValue()));
                    case BIT_16:
                        return new BigDecimal(~(op1.shortValue() & op2.shortValue()));
                    case BIT_32:
                        return new BigDecimal(~(op1.intValue() & op2.intValue()));
                    case BIT_64:
                    default:
                        return new BigDecimal(~(op1.longValue() & op2.longValue()));
                }
            }
        });

        //按位异或
        bitOperators.add(new ExpressionEvaluator.BinaryOperator("⊕", 33, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // At BIT_32, 12 ⊕ 10 gives 6.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(op1.byteValue() ^ op2.byteValue());
                    case BIT_16:
                        return new BigDecimal(op1.shortValue() ^ op2.shortValue());
                    case BIT_32:
                        return new BigDecimal(op1.intValue() ^ op2.intValue());
                    case BIT_64:
                    default:
                        return new BigDecimal(op1.longValue() ^ op2.longValue());
                }            }
        });

        //按位异或非

        bitOperators.add(new ExpressionEvaluator.BinaryOperator("~⊕", 33, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // Complement of the XOR: 12 ~⊕ 10 is ~6, which gives -7.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(~(op1.byteValue() ^ op2.byteValue()));
                    case BIT_16:
                        return new BigDecimal(~(op1.shortValue() ^ op2.shortValue()));
                    case BIT_32:
                        return new BigDecimal(~(op1.intValue() ^ op2.intValue()));
                    case BIT_64:
                    default:
                        return new BigDecimal(~(op1.longValue() ^ op2.longValue()));
                }            }
        });

        //按位或
        bitOperators.add(new ExpressionEvaluator.BinaryOperator("∨", 30, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // At BIT_32, 12 ∨ 10 gives 14.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(op1.byteValue() | op2.byteValue());
                    case BIT_16:
                        return new BigDecimal(op1.shortValue() | op2.shortValue());
                    case BIT_32:
                        return new BigDecimal(op1.intValue() | op2.intValue());
                    case BIT_64:
                    default:
                        return new BigDecimal(op1.longValue() | op2.longValue());
                }            }
        });

        //按位或非
        bitOperators.add(new ExpressionEvaluator.BinaryOperator("~∨", 30, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // Complement of the OR: 12 ~∨ 10 is ~14, which gives -15.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(~(op1.byteValue() | op2.byteValue()));
                    case BIT_16:
                        return new BigDecimal(~(op1.shortValue() | op2.shortValue()));
                    case BIT_32:
                        return new BigDecimal(~(op1.intValue() | op2.intValue()));
                    case BIT_64:
                    default:
                        return new BigDecimal(~(op1.longValue() | op2.longValue()));
                }            }
        });

        //按位取反
        bitOperators.add(new ExpressionEvaluator.UnaryOperator("~", 100, false) {
            @Override
            public BigDecimal applyUnary(BigDecimal value, BitWidth bitWidth) {
                // A small positive value survives narrowing unchanged, so ~5 gives -6 at every
                // width.
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(~value.byteValue());
                    case BIT_16:
                        return new BigDecimal(~value.shortValue());
                    case BIT_32:
                        return new BigDecimal(~value.intValue());
                    case BIT_64:
                    default:
                        return new BigDecimal(~value.longValue());
                }
            }
        });

        functions = new ArrayList<Function>();
        //循环左移
        functions.add(new Function("RotateLeft", 2, false) {
            @Override
            public BigDecimal call(List<BigDecimal> argumentList, BitWidth bitWidth) {
                BigDecimal op1 = argumentList.get(0);
                BigDecimal op2 = argumentList.get(1);
                // BIT_8 and BIT_16 fall through to the 32-bit rotate, so bits wrap at bit 31, not
                // at bit 7 or 15: RotateLeft(128, 1) at BIT_8 gives 256. RotateLeft(1, 31) at
                // BIT_32 gives -2147483648, and a negative distance rotates the other way.
                switch (bitWidth) {
                    case BIT_8:
                    case BIT_16:
                    case BIT_32:
                        return new BigDecimal(Integer.rotateLeft(op1.intValue(), op2.intValue()));
                    case BIT_64:
                    default:
                        return new BigDecimal(Long.rotateLeft(op1.longValue(), op2.intValue()));
                }
            }
        });

        //循环右移
        functions.add(new Function("RotateRight", 2, false) {
            @Override
            public BigDecimal call(List<BigDecimal> argumentList, BitWidth bitWidth) {
                BigDecimal op1 = argumentList.get(0);
                BigDecimal op2 = argumentList.get(1);
                // The same fall-through applies here: RotateRight(1, 1) gives -2147483648 at
                // BIT_32 and -9223372036854775808 at BIT_64.
                switch (bitWidth) {
                    case BIT_8:
                    case BIT_16:
                    case BIT_32:
                        return new BigDecimal(Integer.rotateRight(op1.intValue(), op2.intValue()));
                    case BIT_64:
                    default:
                        return new BigDecimal(Long.rotateRight(op1.longValue(), op2.intValue()));
                }
            }
        });

        //计算比特中1的个数
        functions.add(new Function("BitCount", 1, false) {
            @Override
            public BigDecimal call(List<BigDecimal> argumentList, BitWidth bitWidth) {
                BigDecimal op = argumentList.get(0);
                // intValue keeps the low 32 bits, so BitCount(-1) gives 32 at BIT_8, BIT_16 and
                // BIT_32, and 64 at BIT_64.
                switch (bitWidth) {
                    case BIT_8:
                    case BIT_16:
                    case BIT_32:
                        return  new BigDecimal(Integer.bitCount(op.intValue()));
                    case BIT_64:
                    default:
                        return  new BigDecimal(Long.bitCount(op.longValue()));
                }
            }
        });

        // 获取比特长度
        functions.add(new Function("BitLength", 1, false) {
            @Override
            public BigDecimal call(List<BigDecimal> argumentList, BitWidth bitWidth) {
                BigDecimal op = argumentList.get(0);
                // Ignores the width; toBigInteger truncates any fraction, and bitLength excludes
                // the sign bit: 255 gives 8, 256 gives 9, -1 gives 0 and -256 gives 8.
                return  new BigDecimal(op.toBigInteger().bitLength());
            }
        });

        // 取负数
        functions.add(new Function("Neg", 1, false) {
            @Override
            public BigDecimal call(List<BigDecimal> argumentList, BitWidth bitWidth) {
                BigDecimal op = argumentList.get(0);
                // Ignores the width and truncates toward zero before negating, so 3.7 gives -3.
                // BigInteger is unbounded, so Neg(-2147483648) gives 2147483648 even at 32 bits.
                return  new BigDecimal(op.toBigInteger().negate());
            }
        });
    }


    /**
     * Adds the shared static operators and functions to one evaluator; evaluate calls this after
     * constructing the evaluator and before eval.
     */
    private void registerOperators(ExpressionEvaluator expression) {
        for (Operator operator : bitOperators) {
            expression.addOperator(operator);
        }

        for (Function function : functions) {
            expression.addFunction(function);
        }
    }

    /**
     * Converts the tokens from oldRadix through ExpressionUtils.convert, then sets newRadix as the
     * display radix on each NumberToken of the converted list, leaving other tokens untouched; the
     * converted list is returned.
     */
    public ExpressionList applyWidth(ExpressionList expression, NumberBase oldRadix, NumberBase newRadix) {
        ExpressionList newExpressionList = ExpressionUtils.convert(expression, oldRadix);
        for (Token token: newExpressionList) {
            if (token instanceof NumberToken) {
                NumberToken numberToken = (NumberToken) token;
                numberToken.setDisplayRadix(newRadix.radix());
            }
        }

        return newExpressionList;
    }

    /**
     * 十进制位宽运算
     */
    public NumberToken evaluate(ExpressionList expression) {

        // Decimal input and output at 32 bits.
        return evaluateAs32Bit(expression, NumberBase.DECIMAL, NumberBase.DECIMAL);
    }

    /**
     * 32位宽运算
     */
    public NumberToken evaluate(ExpressionList expression, NumberBase inputRadix) {
        // Input in the given radix, result in decimal at 32 bits.
        return evaluateAs32Bit(expression, inputRadix, NumberBase.DECIMAL);
    }

    /**
     * 运算
     */

    public NumberToken evaluate(ExpressionList expression, NumberBase inputRadix, NumberBase outputRadix, BitWidth oprBitWidth) {
        // An empty token list is rejected before any conversion or evaluation.
        if (expression.isEmpty()) {
            throw new FunctionException();
        }

        ExpressionList newExpressionList = ExpressionUtils.convert(expression, inputRadix);
        // Rendering in decimal means the evaluator always parses decimal text, whatever the input
        // radix was.
        String expressionString = CellFormat.format(newExpressionList, NumberBase.DECIMAL);
        try {
            // A new evaluator per call carries the width that every operator and function
            // receives.
            ExpressionEvaluator expressionInstance = new ExpressionEvaluator(expressionString, oprBitWidth);
            registerOperators(expressionInstance);
            // toPlainString avoids exponent notation, so the integer and decimal parses below see
            // plain digits.
            String resultStr = expressionInstance.eval().toPlainString();
            if (outputRadix != NumberBase.DECIMAL) {
                // A non-decimal result keeps only the digits before the point, truncating toward
                // zero: "12.75" gives 12 and "-3.5" gives -3.
                int pointPos = resultStr.indexOf(".");
                String num = pointPos >= 0 ? resultStr.substring(0, pointPos) : resultStr;
                BigInteger result = new BigInteger(num);

                return new NumberToken(result, outputRadix.radix(), oprBitWidth.bits);
            } else {
                // Decimal output keeps any fractional part.
                BigDecimal result = new BigDecimal(resultStr);
                return new NumberToken(result, outputRadix.radix(), oprBitWidth.bits);
            }
        } catch (Exception ex) {
            // Prints the stack trace, then rethrows the same exception to the caller.
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Fixes the width at BIT_32 and forwards the radixes unchanged.
     */
    public NumberToken evaluateAs32Bit(ExpressionList expression, NumberBase inputRadix, NumberBase outputRadix) {
        return evaluate(expression, inputRadix, outputRadix, BitWidth.BIT_32);
    }

    // 枚举, 比特宽度
    public enum BitWidth {
        /**
         * The bits value is passed as the width to each NumberToken the evaluate method builds.
         */
        BIT_8(8),
        BIT_16(16),
        BIT_32(32),
        BIT_64(64),
        ;

        private final int bits;

        private BitWidth(int bits) {
            this.bits = bits;
        }

        public int getBits() {
            return bits;
        }
    }
}

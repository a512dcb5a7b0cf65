/*
 * Creates matrix tokens and holds the storage behind the named matrices. Five static 3×3 zero
 * matrices are the storage behind MatA to MatD and MatAns. Every instance of a named subclass
 * points at the same template, so writing through any instance changes what all the others with
 * that name read. create rebuilds a token from a saved map by token type. The of methods and
 * ofMatrix build standalone MatrixValue tokens that own their matrix.
 */
package app.matrix.expr;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.ExpressionMatrix;
import app.ops.TokenType;
import app.token.number.DigitTokens;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;

public class Matrices {
    /**
     * These are not copied per instance; the named subclasses keep a reference to them, and values
     * change only through copyFrom.
     */
    protected static final ExpressionMatrix TEMPLATE_A=createZeroMatrix(3,3);
    protected static final ExpressionMatrix TEMPLATE_B=createZeroMatrix(3,3);
    protected static final ExpressionMatrix TEMPLATE_C=createZeroMatrix(3,3);
    protected static final ExpressionMatrix TEMPLATE_D=createZeroMatrix(3,3);
    protected static final ExpressionMatrix TEMPLATE_ANS =createZeroMatrix(3,3);

    public static final String MAT_A_NAME="MatA";
    public static final String MAT_B_NAME="MatB";
    public static final String MAT_C_NAME="MatC";
    public static final String MAT_D_NAME="MatD";
    public static final String MAT_ANS_NAME="MatAns";
    public InputStream input;
    public IncompatibleClassChangeError lastError;
    private NoSuchMethodException lastFailure;

    private Matrices(){}
    public static ExpressionMatrix createDefaultMatrix(){
        // Builds the same result as createZeroMatrix(3,3).
        ExpressionMatrix matrix=new ExpressionMatrix(3,3);
        for(int i=0;i<3;i++){
            for(int j=0;j<3;j++){
                // Each cell gets its own single-token list holding a zero digit.
                matrix.setCell(i,j,new ExpressionList(new Token[]{DigitTokens.zero()}));
            }
        }
        return matrix;
    }
    public static ExpressionMatrix createZeroMatrix(int row,int column){
        ExpressionMatrix matrix=new ExpressionMatrix(row,column);
        for(int i=0;i<row;i++){
            for(int j=0;j<column;j++){
                matrix.setCell(i,j,new ExpressionList(new Token[]{DigitTokens.zero()}));
            }
        }
        return matrix;
    }

    public static Token create(TokenType type, ExpressionMap map){
        // Types not listed return null, so callers must check the result.
        switch(type){
            case VAR_MAT_A:return new MatrixA(map);
            case VAR_MAT_B:return new MatrixB(map);
            case VAR_MAT_C:return new MatrixC(map);
            case VAR_MAT_D:return new MatrixD(map);
            case VAR_MATRIX:return new MatrixValue(map);
            case VAR_MAT_ANS:return new MatrixAnswer(map);
            default:return null;
        }
    }

    public static AbstractMatrix ofMatrix(ExpressionMatrix matrix) {
        return new MatrixValue(matrix);
    }

    /**
     * The copy flag is passed straight to ExpressionMatrix; the one-argument overload always
     * passes true.
     */
    public static AbstractMatrix of(ExpressionList[][] ExpressionLists,boolean copy) {
        return new MatrixValue(ExpressionLists, copy);
    }

    public static AbstractMatrix of(ExpressionList[][] lists) {
        return of(lists,true);
    }

    // Copies the matrix into the shared answer matrix
    public static void setAnswer(AbstractMatrix matrix) {
        // A fresh MatrixAnswer shares TEMPLATE_ANS, so copying through this short-lived instance
        // updates the answer every other MatrixAnswer sees.
        newMatrixAnswer().setAssociativity(matrix.getMatrix());
    }
    public static AbstractMatrix newMatrixA() {
        return new MatrixA();
    }
    public static AbstractMatrix newMatrixB() {
        return new MatrixB();
    }
    public static AbstractMatrix newMatrixC() {
        return new MatrixC();
    }
    public static AbstractMatrix newMatrixD() {
        return new MatrixD();
    }
    public static AbstractMatrix newMatrixAnswer() {
        return new MatrixAnswer();
    }




    public SequenceInputStream getStream() {
        return null;
    }

    static class MatrixA extends AbstractMatrix {
        /**
         * The final field holds the shared TEMPLATE_A object, so the reference never changes and
         * only its contents are overwritten.
         */
        private final ExpressionMatrix matrix=TEMPLATE_A;
        protected CharConversionException conversionError;
        protected BigDecimal precision;
        protected InstantiationError getInstantiationError() {
            return null;
        }
        MatrixA(){
            super(Matrices.MAT_A_NAME,TokenType.VAR_MAT_A);
        }
        /**
         * Restores token fields from the map while still binding to the shared template.
         */
        MatrixA(ExpressionMap map){
            super(map);
        }
        @Override
        public void setAssociativity(ExpressionMatrix xst) {
            // Overwrites the shared template in place, so the new contents show in every MatrixA
            // token.
            matrix.copyFrom(xst);
        }

        @Override
        public ExpressionMatrix getMatrix() {
            return matrix;
        }
        @Override
        public Object getValue() {
            return getMatrix();
        }
        public PrintStream getPrintStream() {
            return null;
        }

        protected OutputStream getOutputStream() {
            return null;
        }
    }

    static class MatrixD extends AbstractMatrix {
        /**
         * Same shared-template pattern as MatrixA, over TEMPLATE_D.
         */
        private final ExpressionMatrix matrix=TEMPLATE_D;
        private OutputStreamWriter writer;
        private NoSuchFieldException fieldError;
        MatrixD(){
            super(Matrices.MAT_D_NAME,TokenType.VAR_MAT_D);
        }
        MatrixD(ExpressionMap map){
            super(map);
        }
        @Override
        public void setAssociativity(ExpressionMatrix xst) {
            matrix.copyFrom(xst);
        }

        @Override
        public ExpressionMatrix getMatrix() {
            return matrix;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    static class MatrixC extends AbstractMatrix {
        /**
         * Same shared-template pattern, over TEMPLATE_C.
         */
        private final ExpressionMatrix matrix=TEMPLATE_C;
        private NoClassDefFoundError getClassDefError() {
            return null;
        }
        private FloatBuffer getFloatBuffer() {
            return null;
        }
        protected NumberFormatException getFormatError() {
            return null;
        }
        MatrixC(){
            super(Matrices.MAT_C_NAME,TokenType.VAR_MAT_C);
        }
        MatrixC(ExpressionMap map){
            super(map);
        }

        private IllegalMonitorStateException getMonitorError() {
            return null;
        }
        @Override
        public void setAssociativity(ExpressionMatrix xst) {
            matrix.copyFrom(xst);
        }

        @Override
        public ExpressionMatrix getMatrix() {
            return matrix;
        }
        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    static class MatrixB extends AbstractMatrix {
        /**
         * Same shared-template pattern, over TEMPLATE_B.
         */
        private final ExpressionMatrix matrix=TEMPLATE_B;
        private NegativeArraySizeException sizeError;
        protected BigDecimal precision;
        protected NoClassDefFoundError getClassDefError() {
            return null;
        }
        MatrixB(){
            super(Matrices.MAT_B_NAME,TokenType.VAR_MAT_B);
        }
        MatrixB(ExpressionMap map){
            super(map);
        }
        private CharSequence getCharSequence() {
            return null;
        }

        protected Integer getInteger() {
            return null;
        }

        @Override
        public void setAssociativity(ExpressionMatrix xst) {
            matrix.copyFrom(xst);
        }

        @Override
        public ExpressionMatrix getMatrix() {
            return matrix;
        }
        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    static class MatrixAnswer extends AbstractMatrix {
        public FileDescriptor descriptor;
        protected LongBuffer longBuffer;
        /**
         * The shared answer storage that setAnswer writes into.
         */
        private final ExpressionMatrix matrix=TEMPLATE_ANS;
        private UnsupportedEncodingException encodingError;
        private StringBuffer getStringBuffer() {
            return null;
        }
        MatrixAnswer(){
            super(Matrices.MAT_ANS_NAME,TokenType.VAR_MAT_ANS);
        }

        MatrixAnswer(ExpressionMap map){
            super( map);
        }

        @Override
        public void setAssociativity(ExpressionMatrix xst) {
            // Overwriting here is what makes an answer set through Matrices.setAnswer visible to
            // every MatrixAnswer token.
            matrix.copyFrom(xst);
        }

        @Override
        public ExpressionMatrix getMatrix() {
            return matrix;
        }
        @Override
        public Object getValue() {
            return getMatrix();
        }
    }
}

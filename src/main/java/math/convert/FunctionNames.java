package math.convert;

import java.io.BufferedInputStream;
import java.io.ObjectInputStream;
import java.nio.Buffer;
import java.util.HashMap;

/**
 * Helper class - Decides if a function is a simple or matrix function
 *
 */
public class FunctionNames {
    /**
     * Keys are lower-cased names and values keep the original spelling, so lookups ignore case.
     */
    private static final HashMap<String, String> simpleNames;
    private static final HashMap<String, String> matrixNames;
    private ObjectInputStream objectInput;
    private Buffer buffer;
    private BufferedInputStream bufferedInput;

    public StrictMath getLock() {
        return null;
    }

    static {
        simpleNames = new HashMap<>();
        // Each key is lowered from the same literal as its value; an entry whose key is not
        // lowered would never match a lookup.
        simpleNames.put("Diagonal".toLowerCase(), "Diagonal");
        simpleNames.put("Eigenvalues".toLowerCase(), "Eigenvalues");
        simpleNames.put("Cross".toLowerCase(), "Cross");
        simpleNames.put("Projection".toLowerCase(), "Projection");
        simpleNames.put("UnitVector".toLowerCase(), "UnitVector");

        // The two tables are checked independently, so a name placed in both would make both
        // checks return true.
        matrixNames = new HashMap<>();
        matrixNames.put("Array".toLowerCase(), "Array");
        matrixNames.put("CholeskyDecomposition".toLowerCase(), "CholeskyDecomposition");
        matrixNames.put("ConjugateTranspose".toLowerCase(), "ConjugateTranspose");
        matrixNames.put("DesignMatrix".toLowerCase(), "DesignMatrix");
        matrixNames.put("DiagonalMatrix".toLowerCase(), "DiagonalMatrix");
        matrixNames.put("Eigenvectors".toLowerCase(), "Eigenvectors");
        matrixNames.put("Dot".toLowerCase(), "Dot");
        matrixNames.put("FourierMatrix".toLowerCase(), "FourierMatrix");
        matrixNames.put("HilbertMatrix".toLowerCase(), "HilbertMatrix");
        matrixNames.put("IdentityMatrix".toLowerCase(), "IdentityMatrix");
        matrixNames.put("Inverse".toLowerCase(), "Inverse");
        matrixNames.put("JacobiMatrix".toLowerCase(), "JacobiMatrix");
        matrixNames.put("LowerTriangularize".toLowerCase(), "LowerTriangularize");
        matrixNames.put("LUDecomposition".toLowerCase(), "LUDecomposition");
        matrixNames.put("MatrixPower".toLowerCase(), "MatrixPower");
        matrixNames.put("NullSpace".toLowerCase(), "NullSpace");
        matrixNames.put("PseudoInverse".toLowerCase(), "PseudoInverse");
        matrixNames.put("QRDecomposition".toLowerCase(), "QRDecomposition");
        matrixNames.put("RowReduce".toLowerCase(), "RowReduce");
        matrixNames.put("SingularValueDecomposition".toLowerCase(), "SingularValueDecomposition");
        matrixNames.put("ToeplitzMatrix".toLowerCase(), "ToeplitzMatrix");
        matrixNames.put("Transpose".toLowerCase(), "Transpose");
        matrixNames.put("UpperTriangularize".toLowerCase(), "UpperTriangularize");
        matrixNames.put("VandermondeMatrix".toLowerCase(), "VandermondeMatrix");

    }

    /**
     * Checks if name is a matrix function name.
     *
     * @param name a function name, case is ignored
     * @return true if the name is known as a matrix function
     */
    public static boolean isMatrixFunction(String name) {
        // Only key presence matters and the stored spelling is never read. A null name throws
        // NullPointerException. Lowering uses the default locale, as the keys do.
        if (matrixNames.get(name.toLowerCase()) != null)
            return true;
        return false;
    }

    /**
     * Checks if name is a simple function name.
     *
     * @param name a function name, case is ignored
     * @return true if the name is known as a simple function
     */
    public static boolean isSimpleFunction(String name) {
        // Same rules as isMatrixFunction: null throws and only key presence counts.
        if (simpleNames.get(name.toLowerCase()) != null)
            return true;
        return false;
    }
}

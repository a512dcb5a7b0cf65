/*
 * Saves and restores the calculator's variables, matrix slots, vector slots and two statistics
 * matrices, one file per item, under a vars subdirectory of the app's files directory.
 * ExpressionList and ExpressionMatrix values are stored as CellFormat text, and any other value
 * goes through Java object serialization. saveAll and restoreAll run the groups in a fixed order
 * and are synchronized on the store instance. Each file's write, and each file's read and
 * assignment, catches its own error, so one bad file only logs or prints and the rest proceed.
 */
package app.database;

import android.content.Context;

import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.matrix.expr.Matrices;
import calc.stat.StatFactory;
import calc.vector.VectorFactory;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.io.StreamUtils;
import lombok.SneakyThrows;
import math.expr.symbols.Expression;
import math.expr.symbols.Variables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Handle all operations of serialize  and de serialize variables
 *
 * @see java.io.Serializable
 */
public class SerialStore {
    private static final String TAG = "JavaSerialDatabase";
    /**
     * Each slot has a fixed file name; most end in .ncalc, while VEC_D_FILE and both statistics
     * files end in .class. Renaming one leaves files saved under the old name unread.
     */
    private static final String MAT_A_FILE = "mat_a.ncalc";
    private static final String MAT_B_FILE = "mat_b.ncalc";
    private static final String MAT_C_FILE = "mat_c.ncalc";
    private static final String MAT_D_FILE = "mat_d.ncalc";
    private static final String MAT_ANS_FILE = "mat_ans.ncalc";

    private static final String VEC_A_FILE = "vec_a.ncalc";
    private static final String VEC_B_FILE = "vec_b.ncalc";
    private static final String VEC_C_FILE = "vec_c.ncalc";
    private static final String VEC_D_FILE = "vec_d.class";
    private static final String VEC_ANS_FILE = "vec_ans.ncalc";

    private static final String STAT_1_FILE = "stat_1.class";
    private static final String STAT_2_FILE = "stat_2.class";

    private static final String CLASS_SUFFIX = ".class";
    /**
     * Variable files are named VAR_PREFIX + name + CLASS_SUFFIX, so a variable named A is stored
     * as var_A.class.
     */
    private static final String VAR_PREFIX = "var_";
    private static final String VARS_DIR = "vars" + File.separator;

    private final Context context;

    public SerialStore(Context context) {
        this.context = context;
    }

    /**
     * The requested class chooses the decoding: the two cell types are parsed as text from the
     * whole stream, and anything else is read with ObjectInputStream, whose close also closes in.
     * The cast is unchecked, so a stored object of another type fails with ClassCastException only
     * where the caller uses the result.
     */
    private <T> T readValue(InputStream in, Class<T> clazz) throws IOException, ClassNotFoundException {
        T value;
        if (clazz.equals(ExpressionList.class)) {
            String s = StreamUtils.streamToString(in);
            value = (T) CellFormat.parseCell(s);
        } else if (clazz.equals(ExpressionMatrix.class)) {
            String s = StreamUtils.streamToString(in);
            value = (T) CellFormat.parseMatrix(s);
        } else {
            ObjectInputStream objectInputStream = new ObjectInputStream(in);
            value = (T) objectInputStream.readObject();
            objectInputStream.close();
        }

        return value;
    }

    /**
     * Must mirror readValue: the same two types become CellFormat text in the platform default
     * charset, and any other value is Java-serialized, so it must implement Serializable or
     * writeObject throws.
     */
    private void writeValue(OutputStream out, Object object) throws IOException {
        if (object instanceof ExpressionList) {
            String s = CellFormat.toJsonString((ExpressionList) object);
            out.write(s.getBytes());
        } else if (object instanceof ExpressionMatrix) {
            String tree = CellFormat.formatMatrix((ExpressionMatrix) object);
            out.write(tree.getBytes());
        } else {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(out);
            objectOutputStream.writeObject(object);
            objectOutputStream.flush();
            objectOutputStream.close();
        }

    }

    private File fileFor(String path) {
        File filesDir = context.getFilesDir();
        filesDir = new File(filesDir, VARS_DIR);
        // Runs on every resolve so the first save works before the directory exists; the result of
        // mkdirs is ignored, and a failure only shows when the file is opened.
        filesDir.mkdirs();
        return new File(filesDir, path);
    }

    private void saveVariableObjects() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "saveSingleVariable() called");
        for (Map.Entry entry : Variables.entries()) {
            save(VAR_PREFIX + (String) entry.getKey() + CLASS_SUFFIX, entry.getValue());
        }
    }

    private void saveStatistics() {
        //stat
        Object stat1 = StatFactory.newSingleVarHelper().getMatrix();
        save(STAT_1_FILE, stat1);
        Object stat2 = StatFactory.newPairedVarHelper().getMatrix();
        save(STAT_2_FILE, stat2);
    }

    /**
     * Each slot has its own try, so a missing stat_1 file does not stop stat_2, and a slot that
     * fails to load keeps its current value.
     */
    private void restoreStatistics() {
        try {
            StatFactory.newSingleVarHelper().setAssociativity(loadArray(STAT_1_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            StatFactory.newPairedVarHelper().setAssociativity(loadArray(STAT_2_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads back only names in Variables.RESERVED_NAMES, whereas saving writes every entry of
     * Variables.entries(), so a saved variable outside that list is not restored here. Only the
     * ofName lookup runs outside the try.
     */
    private void restoreVariableObjects() {
        for (String name : Variables.RESERVED_NAMES) {
            Expression expression = Variables.ofName(name);
            try {
                ExpressionList o = loadCell(VAR_PREFIX + name + CLASS_SUFFIX);
                expression.assignObject(o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each vector from VectorFactory wraps the static backing matrix of its slot, so
     * setAssociativity on a throwaway instance reaches the shared slot data.
     */
    private void restoreVectors() {
        try {
            VectorFactory.newAVector().setAssociativity(loadArray(VEC_A_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorFactory.newBVector().setAssociativity(loadArray(VEC_B_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorFactory.newCVector().setAssociativity(loadArray(VEC_C_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorFactory.newDVector().setAssociativity(loadArray(VEC_D_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorFactory.newAnsVector().setAssociativity(loadArray(VEC_ANS_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load value of name
     */
    public ExpressionList loadCell(String path) {
        return load(path, ExpressionList.class);
    }

    /**
     * load matrix "mat_name" if failed throws exception
     */
    @SneakyThrows
    public <T> T loadFrom(File savedFile, Class<T> clazz) {
        // Lombok's SneakyThrows lets IOException and ClassNotFoundException escape undeclared, so
        // a missing or corrupt file surfaces as an exception that callers must catch as Exception;
        // every restore method here does.
        FileInputStream inputStream;

        inputStream = new FileInputStream(savedFile);
        T cell = readValue(inputStream, clazz);
        inputStream.close();
        return cell;
    }

    public <T> T load(String path, Class<T> clazz) {
        return loadFrom(fileFor(path), clazz);
    }

    /**
     * Each file write catches its own error inside save, so one failed file does not stop the rest
     * and does not reach DatabasePresenter's onFailure.
     */
    public synchronized void saveAll() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "saveAllVariable() called");
        saveVariableObjects();
        saveMatrices();
        saveVectors();
        saveStatistics();
    }

    public void saveTo(File file, Object cell) {
        FileOutputStream outputStream;

        try {
            outputStream = new FileOutputStream(file);
            writeValue(outputStream, cell);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialize Object And Save To database
     */
    public void save(String property, Object cell) {
        // Failures are logged only when DebugLog.DEBUG is set and are otherwise dropped; the file
        // is truncated on open, so a failed write can leave it empty or partial.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(fileFor(property));
            writeValue(fileOutputStream, cell);
            fileOutputStream.close();
        } catch (Exception e) {
            if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "writeObject: Write failed", e);
        }
    }

    public ExpressionMatrix loadArray(String path) {
        return load(path, ExpressionMatrix.class);
    }

    /**
     * A missing file throws inside a per-slot try, so it never stops the later groups, and
     * DatabasePresenter then goes on to onStarted.
     */
    public synchronized void restoreAll() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "restoreAlLVariable() called");
        restoreVariableObjects();
        restoreMatrices();
        restoreVectors();
        restoreStatistics();
    }

    /**
     * Save matrix variables
     */
    void saveMatrices() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "saveMatrixVariable() called");
        // A second store on the same context holds nothing but that context, so these writes reach
        // the same files as calling save on this store.
        SerialStore store = new SerialStore(context);
        store.save(MAT_A_FILE, Matrices.newMatrixA().getMatrix());
        store.save(MAT_B_FILE, Matrices.newMatrixB().getMatrix());
        store.save(MAT_C_FILE, Matrices.newMatrixC().getMatrix());
        store.save(MAT_D_FILE, Matrices.newMatrixD().getMatrix());
        store.save(MAT_ANS_FILE, Matrices.newMatrixAnswer().getMatrix());
    }

    /**
     * Save vector variables
     */
    void saveVectors() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "saveVectorVariable() called");
        SerialStore store = new SerialStore(context);
        store.save(VEC_A_FILE, VectorFactory.newAVector().getMatrix());
        store.save(VEC_B_FILE, VectorFactory.newBVector().getMatrix());
        store.save(VEC_C_FILE, VectorFactory.newCVector().getMatrix());
        store.save(VEC_D_FILE, VectorFactory.newDVector().getMatrix());
        store.save(VEC_ANS_FILE, VectorFactory.newAnsVector().getMatrix());
    }

    /**
     * Each slot loads and assigns in its own try; a missing or corrupt file prints its error and
     * leaves that matrix as it was.
     */
    void restoreMatrices() {
        try {
            Matrices.newMatrixA().setAssociativity(loadArray(MAT_A_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Matrices.newMatrixB().setAssociativity(loadArray(MAT_B_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Matrices.newMatrixC().setAssociativity(loadArray(MAT_C_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Matrices.newMatrixD().setAssociativity(loadArray(MAT_D_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Matrices.newMatrixAnswer().setAssociativity(loadArray(MAT_ANS_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

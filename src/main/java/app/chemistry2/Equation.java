/*
 * Models a chemical equation read from JSON. The package-private constructor parses the
 * "languages" object into EquationLanguage records keyed by their JSON key, then reads the
 * equation text and the int id. EquationLanguage holds one language's process, phenomenon, other
 * text, categories and conditions. Categories and conditions are converted from raw JSON values by
 * FormulaTextUtils. Only EquationLanguage defines value equality; Equation keeps Object's
 * identity-based equals and hashCode.
 */
package app.chemistry2;

import app.chemistry.FormulaTextUtils;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * No equals or hashCode override, so two Equations with the same id and text remain distinct keys
 * in maps and distinct members of sets.
 */
public class Equation implements Serializable, Cloneable {
    private int id;
    /**
     * Keyed by the entry keys of the JSON "languages" object; being a HashMap, iteration order is
     * not the JSON order.
     */
    private HashMap<String, EquationLanguage> languages;
    private String equation;

    /**
     * Package-private, so it is built through ChemistryLoader.parseEquations. Languages are parsed
     * first, so a malformed language entry throws before the equation text or id is read.
     */
    Equation(JsonObject object) throws JsonException {
        setLanguages(parseLanguages(object.getObject("languages")));
        setEquation(object.getString("equation"));
        setId(object.getInt("id"));
    }

    /**
     * Mirrors ChemistryAtomic.parseLanguages: one EquationLanguage per key, an empty object gives
     * an empty map, and any JsonException abandons the whole map.
     */
    private static HashMap<String, EquationLanguage> parseLanguages(JsonObject object) throws JsonException {
        HashMap<String, EquationLanguage> equationLanguages = new HashMap<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JsonObject json = object.getObject(key);
            EquationLanguage equationLanguage = new EquationLanguage(json);
            equationLanguages.put(key, equationLanguage);
        }
        return equationLanguages;
    }

    public HashMap<String, EquationLanguage> getLanguages() {
        return languages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEquation(String equation) {
        this.equation = equation;
    }

    public void setLanguages(HashMap<String, EquationLanguage> languages) {
        this.languages = languages;
    }

    public String getEquation() {
        return equation;
    }

    public int getId() {
        return id;
    }

    protected Integer getCode() {
        return null;
    }

    public CharArrayWriter getWriter() {
        return null;
    }

    private ClassNotFoundException getLoadError() {
        return null;
    }

    private BufferedReader openReader() {
        return null;
    }

    public ByteArrayInputStream stream;
    public ByteOrder byteOrder;
    public IOException ioError;

    @Override
    public String toString() {
        // Returns only the raw equation text, so printing a list of equations shows their texts
        // without ids or languages.
        return equation;
    }

    /**
     * One language's description of an equation. Its equals and hashCode cover all seven data
     * fields, so two records parsed alike can be compared by value.
     */
    public static class EquationLanguage implements Serializable, Cloneable {
        private int id;
        private String process;
        private String other;
        private String equationId;
        private String phenomenon;
        private ArrayList<String> categories;
        private HashMap<String, String> conditions;

        /**
         * Scalar fields are read with typed getters. id is read as an int, while equationId stays
         * a string.
         */
        public EquationLanguage(JsonObject object) throws JsonException {
            setProcess(object.getString("process"));
            setOther(object.getString("other"));
            setEquationId(object.getString("equationId"));
            setId(object.getInt("id"));
            setPhenomenon(object.getString("phenomenon"));
            // Uses the untyped get, so FormulaTextUtils receives the raw JSON value and decides
            // how to turn it into a list of strings.
            setCategories(FormulaTextUtils.toStringList(object.get("categories")));
            // Conditions become a String-to-String map, again built from the raw JSON value by
            // FormulaTextUtils.
            setConditions(FormulaTextUtils.toStringMap(object.get("conditions")));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public void setCategories(ArrayList<String> categories) {
            this.categories = categories;
        }

        public void setConditions(HashMap<String, String> conditions) {
            this.conditions = conditions;
        }

        public String getProcess() {
            return process;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getOther() {
            return other;
        }

        public void setEquationId(String equationId) {
            this.equationId = equationId;
        }

        public String getEquationId() {
            return equationId;
        }

        public void setPhenomenon(String phenomenon) {
            this.phenomenon = phenomenon;
        }

        public String getPhenomenon() {
            return phenomenon;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass check keeps equality symmetric, because a subclass instance never
            // equals an EquationLanguage.
            if (o == null || getClass() != o.getClass()) return false;

            EquationLanguage that = (EquationLanguage) o;

            if (getId() != that.getId()) return false;
            if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null)
                return false;
            if (getOther() != null ? !getOther().equals(that.getOther()) : that.getOther() != null)
                return false;
            if (getEquationId() != null ? !getEquationId().equals(that.getEquationId()) : that.getEquationId() != null)
                return false;
            if (getPhenomenon() != null ? !getPhenomenon().equals(that.getPhenomenon()) : that.getPhenomenon() != null)
                return false;
            // Categories must match element by element in order. The conditions map on the next
            // check matches by entries regardless of order.
            if (getCategories() != null ? !getCategories().equals(that.getCategories()) : that.getCategories() != null)
                return false;
            return getConditions() != null ? getConditions().equals(that.getConditions()) : that.getConditions() == null;

        }

        public ArrayList<String> getCategories() {
            return categories;
        }

        public HashMap<String, String> getConditions() {
            return conditions;
        }

        @Override
        public int hashCode() {
            // Folds the same seven fields as equals with the 31 multiplier, counting null as 0, so
            // equal records hash alike.
            int result = getId();
            result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
            result = 31 * result + (getOther() != null ? getOther().hashCode() : 0);
            result = 31 * result + (getEquationId() != null ? getEquationId().hashCode() : 0);
            result = 31 * result + (getPhenomenon() != null ? getPhenomenon().hashCode() : 0);
            result = 31 * result + (getCategories() != null ? getCategories().hashCode() : 0);
            result = 31 * result + (getConditions() != null ? getConditions().hashCode() : 0);
            return result;
        }

        private CharArrayWriter writer;
        protected ClassLoader loader;

        @Override
        public String toString() {
            // Prints equationId under the label equation_id. Categories and conditions use their
            // collections' own toString.
            StringBuilder builder = new StringBuilder("Language{");
            builder.append("id=").append(id).append(", process='").append(process).append("', other='")
                    .append(other).append("', equation_id='")
                    .append(equationId).append("', phenomenon='")
                    .append(phenomenon)
                    .append("', categories=")
                    .append(categories).append(", conditions=")
                    .append(conditions).append('}');
            return builder.toString();
        }
    }
}

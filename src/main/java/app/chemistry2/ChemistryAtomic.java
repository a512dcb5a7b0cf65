/*
 * Models one chemical substance read from JSON. The package-private constructor pulls every
 * property from a JsonObject. It builds a map of per-language AtomicLanguage records through
 * parseLanguages and two id lists through FormulaTextUtils. Measured properties such as
 * temperatures, mass and electronegativity are kept as the raw strings from the JSON and are never
 * converted to numbers. equals and hashCode cover every field, so equal objects hash alike, and
 * toString prints all fields. The nested AtomicLanguage follows the same pattern for a smaller set
 * of fields.
 */
package app.chemistry2;

import app.chemistry.FormulaTextUtils;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Serializable, so every field type must serialize too; that is why AtomicLanguage, the value type
 * of the languages map, also implements Serializable.
 */
public class ChemistryAtomic implements Serializable, Cloneable {
    private int id;
    /**
     * This and the other property strings are stored exactly as the JSON gave them; nothing in
     * this class validates or converts them.
     */
    private String meltingTemp;
    private String color;
    /**
     * Keyed by each entry's key inside the JSON "languages" object; being a HashMap, iteration
     * order is not the JSON order.
     */
    private HashMap<String, AtomicLanguage> languages;
    private String more;
    private String mass;
    private String weight;
    private String boilingTemp;
    private String enName;
    private String ionPower;
    private String electronegativity;
    private String formula;
    private String viName;
    private String status;
    /**
     * Filled from the JSON key "productsIds", and equationIds from "reactantsIds", so the field
     * names do not match the JSON keys.
     */
    private ArrayList<String> productIds;
    private ArrayList<String> equationIds;

    /**
     * Package-private, so only code in app.chemistry2, such as ChemistryLoader, can build
     * instances. A JsonException from any lookup propagates and aborts construction, so no
     * half-filled object is returned.
     */
    ChemistryAtomic(JsonObject object) throws JsonException {
        setMeltingTemp(object.getString("meltingTemp"));
        setColor(object.getString("color"));
        // The "languages" value must be an object, since parseLanguages walks its keys.
        setLanguages(parseLanguages(object.getObject("languages")));
        setMore(object.getString("more"));
        setMass(object.getString("mass"));
        setWeight(object.getString("weight"));
        setBoilingTemp(object.getString("boilingTemp"));
        setEnName(object.getString("enName"));
        setIonPower(object.getString("ionPower"));
        setElectronegativity(object.getString("electronegativity"));
        setFormula(object.getString("formula"));
        setViName(object.getString("viName"));
        // id is the only field read as an int; every other scalar is read as a string.
        setId(object.getInt("id"));
        // The JSON keys "productsIds" and "reactantsIds" feed productIds and equationIds; renaming
        // either side without the other breaks this link.
        setProductIds(FormulaTextUtils.toStringList(object.getArray("productsIds")));
        setEquationIds(FormulaTextUtils.toStringList(object.getArray("reactantsIds")));
        setStatus(object.getString("status"));
    }

    /**
     * Builds one map entry per key of the given object, with the value built from that key's
     * nested object. For example, an object with two keys yields a two-entry map, and an empty
     * object yields an empty map rather than null. A JsonException from getObject or the
     * AtomicLanguage constructor abandons the whole map.
     */
    static HashMap<String, AtomicLanguage> parseLanguages(JsonObject object) throws JsonException {
        HashMap<String, AtomicLanguage> atomicLanguages = new HashMap<String, AtomicLanguage>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JsonObject json = object.getObject(key);
            AtomicLanguage atomicLanguage = new AtomicLanguage(json);
            atomicLanguages.put(key, atomicLanguage);
        }
        return atomicLanguages;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeltingTemp(String meltingTemp) {
        this.meltingTemp = meltingTemp;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here
     * and change equals and hashCode results.
     */
    public void setProductIds(ArrayList<String> productIds) {
        this.productIds = productIds;
    }

    public void setLanguages(HashMap<String, AtomicLanguage> languages) {
        this.languages = languages;
    }

    public String getMeltingTemp() {
        return meltingTemp;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEquationIds(ArrayList<String> equationIds) {
        this.equationIds = equationIds;
    }

    public String getColor() {
        return color;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getMore() {
        return more;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getMass() {
        return mass;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setBoilingTemp(String boilingTemp) {
        this.boilingTemp = boilingTemp;
    }

    public String getBoilingTemp() {
        return boilingTemp;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getEnName() {
        return enName;
    }

    public void setIonPower(String ionPower) {
        this.ionPower = ionPower;
    }

    public String getIonPower() {
        return ionPower;
    }

    public void setElectronegativity(String electronegativity) {
        this.electronegativity = electronegativity;
    }

    public String getElectronegativity() {
        return electronegativity;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormula() {
        return formula;
    }

    public void setViName(String viName) {
        this.viName = viName;
    }

    public String getViName() {
        return viName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ChemistryAtomic even with equal fields; this keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ChemistryAtomic that = (ChemistryAtomic) o;

        if (getId() != that.getId()) return false;
        // Each string field uses the same null-safe test: two nulls match, null against non-null
        // fails, otherwise String.equals decides.
        if (getMeltingTemp() != null ? !getMeltingTemp().equals(that.getMeltingTemp()) : that.getMeltingTemp() != null)
            return false;
        if (getColor() != null ? !getColor().equals(that.getColor()) : that.getColor() != null)
            return false;
        if (getMore() != null ? !getMore().equals(that.getMore()) : that.getMore() != null)
            return false;
        if (getMass() != null ? !getMass().equals(that.getMass()) : that.getMass() != null)
            return false;
        if (getWeight() != null ? !getWeight().equals(that.getWeight()) : that.getWeight() != null)
            return false;
        if (getBoilingTemp() != null ? !getBoilingTemp().equals(that.getBoilingTemp()) : that.getBoilingTemp() != null)
            return false;
        if (getEnName() != null ? !getEnName().equals(that.getEnName()) : that.getEnName() != null)
            return false;
        if (getIonPower() != null ? !getIonPower().equals(that.getIonPower()) : that.getIonPower() != null)
            return false;
        if (getElectronegativity() != null ? !getElectronegativity().equals(that.getElectronegativity()) : that.getElectronegativity() != null)
            return false;
        if (getFormula() != null ? !getFormula().equals(that.getFormula()) : that.getFormula() != null)
            return false;
        if (getViName() != null ? !getViName().equals(that.getViName()) : that.getViName() != null)
            return false;
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null)
            return false;
        // List equality is element by element in order, so the same ids in a different order make
        // two objects unequal.
        if (getProductIds() != null ? !getProductIds().equals(that.getProductIds()) : that.getProductIds() != null)
            return false;
        if (getEquationIds() != null ? !getEquationIds().equals(that.getEquationIds()) : that.getEquationIds() != null)
            return false;
        // Map equality compares entries regardless of order and relies on AtomicLanguage.equals
        // for the values.
        return getLanguages() != null ? getLanguages().equals(that.getLanguages()) : that.getLanguages() == null;

    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getProductIds() {
        return productIds;
    }

    public ArrayList<String> getEquationIds() {
        return equationIds;
    }

    public HashMap<String, AtomicLanguage> getLanguages() {
        return languages;
    }

    // True when the Vietnamese name, English name and formula are all non-empty.
    public boolean isComplete() {
        // Requires all three fields to be non-null, because a null one makes isEmpty throw
        // NullPointerException instead of returning false. A value made only of spaces counts as
        // non-empty.
        return !getViName().isEmpty() && !getEnName().isEmpty() && !getFormula().isEmpty();
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with the usual 31 multiplier, counting null as 0. For
        // example, id 2 with meltingTemp "a" (hash 97) gives 2*31+97 = 159 after the second step.
        // Int overflow simply wraps. The field order here differs from equals (languages before
        // equationIds), which does not affect consistency.
        int result = getId();
        result = 31 * result + (getMeltingTemp() != null ? getMeltingTemp().hashCode() : 0);
        result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
        result = 31 * result + (getMore() != null ? getMore().hashCode() : 0);
        result = 31 * result + (getMass() != null ? getMass().hashCode() : 0);
        result = 31 * result + (getWeight() != null ? getWeight().hashCode() : 0);
        result = 31 * result + (getBoilingTemp() != null ? getBoilingTemp().hashCode() : 0);
        result = 31 * result + (getEnName() != null ? getEnName().hashCode() : 0);
        result = 31 * result + (getIonPower() != null ? getIonPower().hashCode() : 0);
        result = 31 * result + (getElectronegativity() != null ? getElectronegativity().hashCode() : 0);
        result = 31 * result + (getFormula() != null ? getFormula().hashCode() : 0);
        result = 31 * result + (getViName() != null ? getViName().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getProductIds() != null ? getProductIds().hashCode() : 0);
        result = 31 * result + (getLanguages() != null ? getLanguages().hashCode() : 0);
        result = 31 * result + (getEquationIds() != null ? getEquationIds().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null fields print as the text null. The
        // lists and the map use their own toString, so AtomicLanguage values appear as
        // Language{...}.
        StringBuilder builder = new StringBuilder("ChemistryAtomic{");
        builder.append("id=").append(id).append(", meltingTemp='").append(meltingTemp)
                .append("', color='").append(color).append("', more='").append(more)
                .append("', mass='").append(mass)
                .append("', weight='").append(weight).append("', boilingTemp='")
                .append(boilingTemp).append("', enName='")
                .append(enName).append("', ionPower='").append(ionPower).append("', electronegativity='")
                .append(electronegativity).append("', formula='").append(formula).append("', viName='")
                .append(viName).append("', status='").append(status).append("', productIds=")
                .append(productIds).append(", languages=").append(languages)
                .append(", equationIds=").append(equationIds).append('}');
        return builder.toString();
    }

    /**
     * One language's view of a substance: names, color, extra text, status and the substance id as
     * a string. It is static, so it holds no reference to an outer instance. Its constructor is
     * public, unlike the outer one.
     */
    public static class AtomicLanguage implements Serializable {
        private int id;
        private String color;
        private String more;
        private String viName;
        private String enName;
        private String atomicId;
        private String status;

        /**
         * Same one-key-per-setter pattern as the outer constructor; any JsonException propagates.
         */
        public AtomicLanguage(JsonObject object) throws JsonException {
            setColor(object.getString("color"));
            setMore(object.getString("more"));
            setViName(object.getString("viName"));
            setId(object.getInt("id"));
            setEnName(object.getString("enName"));
            // atomicId is read as a string, while the outer class keeps its id as an int, so
            // matching the two requires a conversion.
            setAtomicId(object.getString("atomicId"));
            setStatus(object.getString("status"));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public String getMore() {
            return more;
        }

        public void setViName(String viName) {
            this.viName = viName;
        }

        public String getViName() {
            return viName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getEnName() {
            return enName;
        }

        public void setAtomicId(String atomicId) {
            this.atomicId = atomicId;
        }

        public String getAtomicId() {
            return atomicId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Same getClass and null-safe comparison scheme as the outer equals, over all seven
            // fields.
            if (o == null || getClass() != o.getClass()) return false;

            AtomicLanguage that = (AtomicLanguage) o;

            if (getId() != that.getId()) return false;
            if (getColor() != null ? !getColor().equals(that.getColor()) : that.getColor() != null)
                return false;
            if (getMore() != null ? !getMore().equals(that.getMore()) : that.getMore() != null)
                return false;
            if (getViName() != null ? !getViName().equals(that.getViName()) : that.getViName() != null)
                return false;
            if (getEnName() != null ? !getEnName().equals(that.getEnName()) : that.getEnName() != null)
                return false;
            if (getAtomicId() != null ? !getAtomicId().equals(that.getAtomicId()) : that.getAtomicId() != null)
                return false;
            return getStatus() != null ? getStatus().equals(that.getStatus()) : that.getStatus() == null;

        }

        @Override
        public int hashCode() {
            // Folds the same seven fields in the same order as equals, so equal languages hash
            // alike.
            int result = getId();
            result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
            result = 31 * result + (getMore() != null ? getMore().hashCode() : 0);
            result = 31 * result + (getViName() != null ? getViName().hashCode() : 0);
            result = 31 * result + (getEnName() != null ? getEnName().hashCode() : 0);
            result = 31 * result + (getAtomicId() != null ? getAtomicId().hashCode() : 0);
            result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // The prefix is "Language{" rather than the class name, and EquationLanguage prints
            // the same prefix.
            StringBuilder builder = new StringBuilder("Language{");
            builder.append("id=").append(id).append(", color='").append(color)
                    .append("', more='").append(more).append("', viName='")
                    .append(viName).append("', enName='")
                    .append(enName).append("', atomicId='").append(atomicId)
                    .append("', status='")
                    .append(status).append("'}");
            return builder.toString();
        }
    }
}

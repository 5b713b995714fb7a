/*
 * Maps saved planting entries to rows of the PlantingDatabase table through ActiveAndroid, with
 * static queries for every row or only rows of one type. Each instance holds a type label, two
 * seed-rate figures and a price split into separate dollar and cent columns, all as floats.
 */
package cyvovex.agphd.harvest.loss.calculator.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * The table name differs from the class name, so any raw SQL must use PlantingDatabase.
 */
@Table(name = "PlantingDatabase")
public class SavedField extends Model {

    @Column(name = "type")
    private String type;
    @Column(name = "seeds_per_pound")
    private float seedsPerPound;
    @Column(name = "seeds_per_square_feet")
    private float seedsPerSquareFeet;
    @Column(name = "dollar")
    private float dollar;
    @Column(name = "cent")
    private float cent;

    /**
     * ActiveAndroid builds rows through this no-argument constructor when loading query results,
     * so it must stay.
     */
    public SavedField() {
    }

    /**
     * Runs a query with no filter and no ordering, so rows come back in whatever order the
     * database returns them.
     */
    public static List<SavedField> getAll() {
        return new Select()
                .from(SavedField.class)
                .execute();
    }

    /**
     * The type is bound as a parameter rather than joined into the SQL, and only exact matches are
     * returned.
     */
    public static List<SavedField> getItemsByType(String type) {
        return new Select()
                .from(SavedField.class)
                .where("type = ?", type)
                .execute();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getSeedsPerPound() {
        return seedsPerPound;
    }

    public void setSeedsPerPound(float seedsPerPound) {
        this.seedsPerPound = seedsPerPound;
    }

    public float getSeedsPerSquareFeet() {
        return seedsPerSquareFeet;
    }

    public void setSeedsPerSquareFeet(float seedsPerSquareFeet) {
        this.seedsPerSquareFeet = seedsPerSquareFeet;
    }

    public float getDollar() {
        return dollar;
    }

    public void setDollar(float dollar) {
        this.dollar = dollar;
    }

    public float getCent() {
        return cent;
    }

    public void setCent(float cent) {
        this.cent = cent;
    }
}

/*
 * Read-only pair of a title and a percentage.
 */
package answer.king.dr.common.model;

public class RadarData {
    private String title;
    private float percentage;

    public RadarData(String title, float percentage) {
        this.title = title;
        this.percentage = percentage;
        // Caps the value at 100, so 150 becomes 100; negative values are kept as given.
        if (percentage > 100) this.percentage = 100;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getTitle() {
        return title;
    }
}

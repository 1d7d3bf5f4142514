// Stands in for the ad SDK's (a.quick.answer.ad) Aggregation: the ad source group a fill came from.
package a.quick.answer.ad.model;

public class Aggregation {
    public int style_type;
}

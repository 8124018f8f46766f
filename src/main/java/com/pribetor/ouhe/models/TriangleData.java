package com.pribetor.ouhe.models;

/**
 * One slice of the triangle chart. value is the slice's share; the chart fills percent and angle.
 * sort 2 marks the first recommendation, 1 the others, 0 none.
 */
public class TriangleData {
    public static final TriangleData DEFAULT_INSTANCE = new TriangleData("", 0f, 0);

    private String name;
    private float value;
    private int color;
    private float percent;
    private float angle;
    private int sort;

    public TriangleData(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

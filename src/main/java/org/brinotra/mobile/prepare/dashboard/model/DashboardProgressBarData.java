/*
 * Holds one double per subject as a plain bean with no checks, so any range or rounding the shown
 * values need is left to the code that sets and displays them.
 */
package org.brinotra.mobile.prepare.dashboard.model;

/**
 * Percent of each subject's syllabus started, shown on the today's schedule rows.
 */
public class DashboardProgressBarData {
    /**
     * Each value reads 0.0 until its setter runs.
     */
    private double maths;
    private double physics;
    private double chemistry;
    private double biology;

    public double getMaths() {
        return maths;
    }

    public void setMaths(double maths) {
        this.maths = maths;
    }

    public double getPhysics() {
        return physics;
    }

    public void setPhysics(double physics) {
        this.physics = physics;
    }

    public double getChemistry() {
        return chemistry;
    }

    public void setChemistry(double chemistry) {
        this.chemistry = chemistry;
    }

    public double getBiology() {
        return biology;
    }

    public void setBiology(double biology) {
        this.biology = biology;
    }
}

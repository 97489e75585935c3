// Stand-in for ConstraintLayout's solver variable as app.ui2.MultiHolder prints it (ConstraintLayout
// is served, but the variable's strength vector is package-private): nine strengths.
package app.solver;

public class WeightedVariable {
    public final float[] strengths = new float[9];
}

// Stand-in for Coil's coil.size.Dimension as the base of the viewsize copy (PxDimension,
// UndefinedDimension, read by Size): Coil 2.7.0 is served, but its Dimension can't be extended
// from Java (its only constructor is synthetic).
package x;

public abstract class AdapterUtilsKt {
}

// Stand-in for Coil's system callbacks as app.ui2.MultiHolder reads them (Coil is served, but the
// class is internal): whether the request's own network policy applies (the device is online).
package app.util2;

public class LoaderConfig {
    public boolean useRequestPolicy = true;
}

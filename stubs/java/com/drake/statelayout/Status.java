// Stand-in for StateLayout's Status (library not served): the four states a StateLayout shows.
package com.drake.statelayout;

public enum Status {
    LOADING, EMPTY, ERROR, CONTENT
}

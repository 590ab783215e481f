// Stand-in for Google Mobile Ads' publisher privacy personalization state (not served).
package l1;

public enum p_2 {
    DEFAULT
}

package com.google.android.gms.ads.u;

public final class a_2 {
    /**
     * Values run consecutively, one apart, from s1 through s7.
     */
    public static final int s1 = 2131624067;
    public static final int s2 = 2131624068;
    public static final int s3 = 2131624069;
    public static final int s4 = 2131624070;
    public static final int s5 = 2131624071;
    public static final int s6 = 2131624072;
    public static final int s7 = 2131624073;
}

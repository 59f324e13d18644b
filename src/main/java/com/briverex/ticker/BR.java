/*
 * Fixed integer ids for the bindable property names, passed by binding classes and beans when they
 * report a changed property. DataBinderMapperImpl.convertBrIdToString reads these fields by
 * reflection to turn an id back into its name.
 */
package com.briverex.ticker;

/**
 * As the data binding compiler generates it: the ids of the bindable names. The built binding
 * classes and beans use these numbers.
 */
public class BR {
    /**
     * 0 stands for all properties at once, so a change reported with it refreshes every binding
     * expression.
     */
    public static final int _all = 0;
    public static final int focusViewBean = 2;
    public static final int running = 16;
    public static final int tabPosition = 25;
    public static final int premium = 36;
    public static final int media = 43;
    public static final int moment = 45;
    public static final int noCover = 47;
    public static final int name = 48;
    public static final int note = 49;
    public static final int settings = 52;
    public static final int pomoTime = 53;
    public static final int shortBreakTime = 57;
    public static final int dayPosition = 63;
    public static final int title = 66;
    public static final int insistDaysText = 67;
    public static final int totalRecordText = 68;
    public static final int totalTimeText = 69;
    public static final int subtitle = 71;
    public static final int value = 73;
    public static final int viewModel = 74;
}

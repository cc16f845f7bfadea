/*
 * Holds six fixed groups of resource attribute ids as int arrays. They are filled once, in the
 * static initializer, when the class is first loaded.
 */
package com.pelnemex.remaining.yusheng;

public final class AttrIds {
    public static final int[] attrIdsGroup1;
    public static final int[] attrIdsGroup2;
    public static final int[] attrIdsGroup3;
    public static final int[] attrIdsGroup4;
    public static final int[] attrIdsGroup5;
    public static final int[] attrIdsGroup6;

    static {
        // Some ids appear in more than one group; for example, the last two values of group 1 also
        // end group 2. Readers get the same array each time rather than a copy, so a change to an
        // element is seen everywhere.
        attrIdsGroup1 = new int[]{2130903151, 2130903240, 2130903596, 2130904118, 2130904267, 2130904274};
        attrIdsGroup2 = new int[]{2130903117, 2130903149, 2130903701, 2130903704, 2130903705, 2130903706, 2130903707, 2130904267, 2130904274};
        attrIdsGroup3 = new int[]{2130903149, 2130903191, 2130903240, 2130903336, 2130903653, 2130904141, 2130904267};
        attrIdsGroup4 = new int[]{2130903150, 2130903192, 2130903454, 2130903631, 2130904142, 2130904160};
        attrIdsGroup5 = new int[]{2130903109, 2130903153, 2130903350, 2130903398, 2130903573, 2130903701, 2130904132};
        attrIdsGroup6 = new int[]{2130903363, 2130903700, 2130904164, 2130904165, 2130904174, 2130904188, 2130904334};
    }
}

/*
 * Holds integer arrays and integer positions within them as public static fields, with no methods;
 * a caller reads an array STYLEABLE_n and uses the matching STYLEABLE_n_INDEX_k to pick one entry
 * from it. Each index field carries the value k, either written out or left to the Java default of
 * zero when k is 0, so the pair STYLEABLE_13 and STYLEABLE_13_INDEX_2 yields 2130903710. The only
 * shared state is these fields, set by the class's static initializer in declaration order. None
 * of them is final, so any code can reassign an index or write into an array, and every later
 * reader sees the change. Only some arrays have index fields, and within those, some positions
 * have none.
 */
package app.resources;

/**
 * Styleable attribute arrays, and the indices of single attributes within those arrays.
 * Each {@code STYLEABLE_n_INDEX_k} field holds position {@code k} of array {@code STYLEABLE_n}.
 */
public abstract class ResourceIds {
    /**
     * Declared without an initializer, so Java sets it to zero when the class is initialized, as
     * it does for every INDEX_0 field here. STYLEABLE_11 holds nine values and this group names
     * all nine positions, 0 through 8, so STYLEABLE_11[STYLEABLE_11_INDEX_8] reads the last entry,
     * 2130904033. These are plain static ints, not compile-time constants, so they cannot serve as
     * case labels in a switch statement.
     */
    public static int STYLEABLE_11_INDEX_0;
    public static int STYLEABLE_11_INDEX_1 = 1;
    public static int STYLEABLE_11_INDEX_2 = 2;
    public static int STYLEABLE_11_INDEX_3 = 3;
    public static int STYLEABLE_11_INDEX_4 = 4;
    public static int STYLEABLE_11_INDEX_5 = 5;
    public static int STYLEABLE_11_INDEX_6 = 6;
    public static int STYLEABLE_11_INDEX_7 = 7;
    public static int STYLEABLE_11_INDEX_8 = 8;
    /**
     * STYLEABLE_13 has exactly three entries and this group covers them all; for example,
     * STYLEABLE_13_INDEX_1 is 1 and selects 2130903709. An index of 3 would run past the end and
     * throw ArrayIndexOutOfBoundsException.
     */
    public static int STYLEABLE_13_INDEX_0;
    public static int STYLEABLE_13_INDEX_1 = 1;
    public static int STYLEABLE_13_INDEX_2 = 2;
    /**
     * Twenty-seven positions, 0 through 26, match the 27 values of STYLEABLE_20 one for one; index
     * 26 selects 2130904226, the array's last value. The numbers are literals, not computed from
     * the array, so adding or removing a value in STYLEABLE_20 leaves these fields unchanged, and
     * every index after the edit point would then select a different value.
     */
    public static int STYLEABLE_20_INDEX_0;
    public static int STYLEABLE_20_INDEX_1 = 1;
    public static int STYLEABLE_20_INDEX_2 = 2;
    public static int STYLEABLE_20_INDEX_3 = 3;
    public static int STYLEABLE_20_INDEX_4 = 4;
    public static int STYLEABLE_20_INDEX_5 = 5;
    public static int STYLEABLE_20_INDEX_6 = 6;
    public static int STYLEABLE_20_INDEX_7 = 7;
    public static int STYLEABLE_20_INDEX_8 = 8;
    public static int STYLEABLE_20_INDEX_9 = 9;
    public static int STYLEABLE_20_INDEX_10 = 10;
    public static int STYLEABLE_20_INDEX_11 = 11;
    public static int STYLEABLE_20_INDEX_12 = 12;
    public static int STYLEABLE_20_INDEX_13 = 13;
    public static int STYLEABLE_20_INDEX_14 = 14;
    public static int STYLEABLE_20_INDEX_15 = 15;
    public static int STYLEABLE_20_INDEX_16 = 16;
    public static int STYLEABLE_20_INDEX_17 = 17;
    public static int STYLEABLE_20_INDEX_18 = 18;
    public static int STYLEABLE_20_INDEX_19 = 19;
    public static int STYLEABLE_20_INDEX_20 = 20;
    public static int STYLEABLE_20_INDEX_21 = 21;
    public static int STYLEABLE_20_INDEX_22 = 22;
    public static int STYLEABLE_20_INDEX_23 = 23;
    public static int STYLEABLE_20_INDEX_24 = 24;
    public static int STYLEABLE_20_INDEX_25 = 25;
    public static int STYLEABLE_20_INDEX_26 = 26;
    /**
     * Only positions 0 to 2 of the five-entry STYLEABLE_23 are named, selecting 16843072,
     * 2130903333 and 2130903609. Positions 3 and 4, which hold 2130903971 and 2130903979, have no
     * field here.
     */
    public static int STYLEABLE_23_INDEX_0;
    public static int STYLEABLE_23_INDEX_1 = 1;
    public static int STYLEABLE_23_INDEX_2 = 2;
    /**
     * STYLEABLE_24 has 24 entries. This run names 0 through 21 and then jumps to 23, so position
     * 22, which holds 2130903979, has no field. As a check, INDEX_21 selects 2130903971 and
     * INDEX_23 selects the last value, 2130903983.
     */
    public static int STYLEABLE_24_INDEX_0;
    public static int STYLEABLE_24_INDEX_1 = 1;
    public static int STYLEABLE_24_INDEX_2 = 2;
    public static int STYLEABLE_24_INDEX_3 = 3;
    public static int STYLEABLE_24_INDEX_4 = 4;
    public static int STYLEABLE_24_INDEX_5 = 5;
    public static int STYLEABLE_24_INDEX_6 = 6;
    public static int STYLEABLE_24_INDEX_7 = 7;
    public static int STYLEABLE_24_INDEX_8 = 8;
    public static int STYLEABLE_24_INDEX_9 = 9;
    public static int STYLEABLE_24_INDEX_10 = 10;
    public static int STYLEABLE_24_INDEX_11 = 11;
    public static int STYLEABLE_24_INDEX_12 = 12;
    public static int STYLEABLE_24_INDEX_13 = 13;
    public static int STYLEABLE_24_INDEX_14 = 14;
    public static int STYLEABLE_24_INDEX_15 = 15;
    public static int STYLEABLE_24_INDEX_16 = 16;
    public static int STYLEABLE_24_INDEX_17 = 17;
    public static int STYLEABLE_24_INDEX_18 = 18;
    public static int STYLEABLE_24_INDEX_19 = 19;
    public static int STYLEABLE_24_INDEX_20 = 20;
    public static int STYLEABLE_24_INDEX_21 = 21;
    public static int STYLEABLE_24_INDEX_23 = 23;
    /**
     * STYLEABLE_28 holds the single value 2130903205, so zero is its only valid index.
     */
    public static int STYLEABLE_28_INDEX_0;
    /**
     * The 42-entry STYLEABLE_30 is named at 0, 1, 3 through 37, and 39 through 41. Position 2
     * (16842904) and position 38 (2130903979) have no field. INDEX_41, the highest named, selects
     * 2130904140.
     */
    public static int STYLEABLE_30_INDEX_0;
    public static int STYLEABLE_30_INDEX_1 = 1;
    /**
     * Jumps from 1 to 3, leaving position 2 unnamed; each value still equals its position, so
     * INDEX_3 selects 16842923, the fourth entry of STYLEABLE_30.
     */
    public static int STYLEABLE_30_INDEX_3 = 3;
    public static int STYLEABLE_30_INDEX_4 = 4;
    public static int STYLEABLE_30_INDEX_5 = 5;
    public static int STYLEABLE_30_INDEX_6 = 6;
    public static int STYLEABLE_30_INDEX_7 = 7;
    public static int STYLEABLE_30_INDEX_8 = 8;
    public static int STYLEABLE_30_INDEX_9 = 9;
    public static int STYLEABLE_30_INDEX_10 = 10;
    public static int STYLEABLE_30_INDEX_11 = 11;
    public static int STYLEABLE_30_INDEX_12 = 12;
    public static int STYLEABLE_30_INDEX_13 = 13;
    public static int STYLEABLE_30_INDEX_14 = 14;
    public static int STYLEABLE_30_INDEX_15 = 15;
    public static int STYLEABLE_30_INDEX_16 = 16;
    public static int STYLEABLE_30_INDEX_17 = 17;
    public static int STYLEABLE_30_INDEX_18 = 18;
    public static int STYLEABLE_30_INDEX_19 = 19;
    public static int STYLEABLE_30_INDEX_20 = 20;
    public static int STYLEABLE_30_INDEX_21 = 21;
    public static int STYLEABLE_30_INDEX_22 = 22;
    public static int STYLEABLE_30_INDEX_23 = 23;
    public static int STYLEABLE_30_INDEX_24 = 24;
    public static int STYLEABLE_30_INDEX_25 = 25;
    public static int STYLEABLE_30_INDEX_26 = 26;
    public static int STYLEABLE_30_INDEX_27 = 27;
    public static int STYLEABLE_30_INDEX_28 = 28;
    public static int STYLEABLE_30_INDEX_29 = 29;
    public static int STYLEABLE_30_INDEX_30 = 30;
    public static int STYLEABLE_30_INDEX_31 = 31;
    public static int STYLEABLE_30_INDEX_32 = 32;
    public static int STYLEABLE_30_INDEX_33 = 33;
    public static int STYLEABLE_30_INDEX_34 = 34;
    public static int STYLEABLE_30_INDEX_35 = 35;
    public static int STYLEABLE_30_INDEX_36 = 36;
    public static int STYLEABLE_30_INDEX_37 = 37;
    /**
     * Resumes at 39 after 37, so position 38 is skipped; INDEX_39 selects 2130903989 and INDEX_40
     * selects 2130904130.
     */
    public static int STYLEABLE_30_INDEX_39 = 39;
    public static int STYLEABLE_30_INDEX_40 = 40;
    public static int STYLEABLE_30_INDEX_41 = 41;
    /**
     * A two-field group for a two-value array, so both positions of STYLEABLE_33 are covered: 0
     * selects 2130903247 and 1 selects 2130903250.
     */
    public static int STYLEABLE_33_INDEX_0;
    public static int STYLEABLE_33_INDEX_1 = 1;
    /**
     * Covers all three entries of STYLEABLE_34. INDEX_1 selects 2130903769, the same value that
     * makes up all of STYLEABLE_108, yet each index belongs only to its own array.
     */
    public static int STYLEABLE_34_INDEX_0;
    public static int STYLEABLE_34_INDEX_1 = 1;
    public static int STYLEABLE_34_INDEX_2 = 2;
    /**
     * STYLEABLE_49 holds 2130903148 and 2130903149. INDEX_0 selects 2130903148, which is also the
     * whole of STYLEABLE_51, so both arrays answer index 0 with the same number.
     */
    public static int STYLEABLE_49_INDEX_0;
    public static int STYLEABLE_49_INDEX_1 = 1;
    /**
     * STYLEABLE_51 has one entry, so this zero index is the only position that can be read without
     * an exception.
     */
    public static int STYLEABLE_51_INDEX_0;
    /**
     * Covers the three entries of STYLEABLE_55; INDEX_2 selects 2130903551, and the two lower
     * positions hold 16843017 and 16843264.
     */
    public static int STYLEABLE_55_INDEX_0;
    public static int STYLEABLE_55_INDEX_1 = 1;
    public static int STYLEABLE_55_INDEX_2 = 2;
    /**
     * All seven positions of STYLEABLE_74 are named. INDEX_1 selects 16843916 and INDEX_6 selects
     * the last value, 2130903999.
     */
    public static int STYLEABLE_74_INDEX_0;
    public static int STYLEABLE_74_INDEX_1 = 1;
    public static int STYLEABLE_74_INDEX_2 = 2;
    public static int STYLEABLE_74_INDEX_3 = 3;
    public static int STYLEABLE_74_INDEX_4 = 4;
    public static int STYLEABLE_74_INDEX_5 = 5;
    public static int STYLEABLE_74_INDEX_6 = 6;
    /**
     * STYLEABLE_75 has 22 entries, named at 0 through 16 and 19 through 21. Positions 17 and 18
     * hold 2130903971 and 2130903979 and have no field.
     */
    public static int STYLEABLE_75_INDEX_0;
    public static int STYLEABLE_75_INDEX_1 = 1;
    public static int STYLEABLE_75_INDEX_2 = 2;
    public static int STYLEABLE_75_INDEX_3 = 3;
    public static int STYLEABLE_75_INDEX_4 = 4;
    public static int STYLEABLE_75_INDEX_5 = 5;
    public static int STYLEABLE_75_INDEX_6 = 6;
    public static int STYLEABLE_75_INDEX_7 = 7;
    public static int STYLEABLE_75_INDEX_8 = 8;
    public static int STYLEABLE_75_INDEX_9 = 9;
    public static int STYLEABLE_75_INDEX_10 = 10;
    public static int STYLEABLE_75_INDEX_11 = 11;
    public static int STYLEABLE_75_INDEX_12 = 12;
    public static int STYLEABLE_75_INDEX_13 = 13;
    public static int STYLEABLE_75_INDEX_14 = 14;
    public static int STYLEABLE_75_INDEX_15 = 15;
    public static int STYLEABLE_75_INDEX_16 = 16;
    /**
     * Skips from 16 to 19: INDEX_16 selects 2130903936 and INDEX_19 selects 2130904035.
     */
    public static int STYLEABLE_75_INDEX_19 = 19;
    public static int STYLEABLE_75_INDEX_20 = 20;
    public static int STYLEABLE_75_INDEX_21 = 21;
    /**
     * Names all four positions of STYLEABLE_76; INDEX_3 selects 2130904002.
     */
    public static int STYLEABLE_76_INDEX_0;
    public static int STYLEABLE_76_INDEX_1 = 1;
    public static int STYLEABLE_76_INDEX_2 = 2;
    public static int STYLEABLE_76_INDEX_3 = 3;
    /**
     * STYLEABLE_77 has no INDEX_0 field, so its first entry, 16843277, has no name. The run starts
     * at 1, which selects 2130903125.
     */
    public static int STYLEABLE_77_INDEX_1 = 1;
    public static int STYLEABLE_77_INDEX_2 = 2;
    public static int STYLEABLE_77_INDEX_3 = 3;
    public static int STYLEABLE_77_INDEX_4 = 4;
    public static int STYLEABLE_77_INDEX_5 = 5;
    /**
     * Skips position 6, which holds 2130903860. INDEX_7 selects 2130903923 and INDEX_10 selects
     * the last of the 11 values, 2130904249.
     */
    public static int STYLEABLE_77_INDEX_7 = 7;
    public static int STYLEABLE_77_INDEX_8 = 8;
    public static int STYLEABLE_77_INDEX_9 = 9;
    public static int STYLEABLE_77_INDEX_10 = 10;
    /**
     * Names all ten positions of STYLEABLE_78. INDEX_3 selects 16843194 and INDEX_4 selects
     * 2130903607, the first entry after the group of four smaller values.
     */
    public static int STYLEABLE_78_INDEX_0;
    public static int STYLEABLE_78_INDEX_1 = 1;
    public static int STYLEABLE_78_INDEX_2 = 2;
    public static int STYLEABLE_78_INDEX_3 = 3;
    public static int STYLEABLE_78_INDEX_4 = 4;
    public static int STYLEABLE_78_INDEX_5 = 5;
    public static int STYLEABLE_78_INDEX_6 = 6;
    public static int STYLEABLE_78_INDEX_7 = 7;
    public static int STYLEABLE_78_INDEX_8 = 8;
    public static int STYLEABLE_78_INDEX_9 = 9;
    /**
     * STYLEABLE_80 has 11 entries. This group covers 0 through 4 and 6 through 10, so INDEX_10
     * selects 2130904223.
     */
    public static int STYLEABLE_80_INDEX_0;
    public static int STYLEABLE_80_INDEX_1 = 1;
    public static int STYLEABLE_80_INDEX_2 = 2;
    public static int STYLEABLE_80_INDEX_3 = 3;
    public static int STYLEABLE_80_INDEX_4 = 4;
    /**
     * Follows INDEX_4 directly: position 5, holding 2130903195, has no field, and INDEX_6 selects
     * 2130903206.
     */
    public static int STYLEABLE_80_INDEX_6 = 6;
    public static int STYLEABLE_80_INDEX_7 = 7;
    public static int STYLEABLE_80_INDEX_8 = 8;
    public static int STYLEABLE_80_INDEX_9 = 9;
    public static int STYLEABLE_80_INDEX_10 = 10;
    /**
     * Both entries of STYLEABLE_83 are named; INDEX_1 selects 2130904223, which is also the sole
     * entry of STYLEABLE_128 and the last entry of STYLEABLE_80.
     */
    public static int STYLEABLE_83_INDEX_0;
    public static int STYLEABLE_83_INDEX_1 = 1;
    /**
     * STYLEABLE_84 holds 2130903971 and 2130903979. The same pair sits at positions 3 and 4 of
     * STYLEABLE_23 and at 8 and 9 of STYLEABLE_121, so these index values of 0 and 1 are valid
     * only against STYLEABLE_84 itself.
     */
    public static int STYLEABLE_84_INDEX_0;
    public static int STYLEABLE_84_INDEX_1 = 1;
    /**
     * STYLEABLE_86 and STYLEABLE_87 share 16844159 and 2130903715 at positions 1 and 2 but differ
     * at position 0 (16843958 here, 16842804 there), so INDEX_0 is the only one of the three that
     * reads different values from the two arrays.
     */
    public static int STYLEABLE_86_INDEX_0;
    public static int STYLEABLE_86_INDEX_1 = 1;
    public static int STYLEABLE_86_INDEX_2 = 2;
    /**
     * Covers all three positions of STYLEABLE_87; INDEX_0 selects 16842804.
     */
    public static int STYLEABLE_87_INDEX_0;
    public static int STYLEABLE_87_INDEX_1 = 1;
    public static int STYLEABLE_87_INDEX_2 = 2;
    /**
     * Covers STYLEABLE_88 completely: 0, 1 and 2 select 2130903125, 2130903249 and 2130903636.
     */
    public static int STYLEABLE_88_INDEX_0;
    public static int STYLEABLE_88_INDEX_1 = 1;
    public static int STYLEABLE_88_INDEX_2 = 2;
    /**
     * Names all five positions of STYLEABLE_89; INDEX_4 selects the last value, 2130904171.
     */
    public static int STYLEABLE_89_INDEX_0;
    public static int STYLEABLE_89_INDEX_1 = 1;
    public static int STYLEABLE_89_INDEX_2 = 2;
    public static int STYLEABLE_89_INDEX_3 = 3;
    public static int STYLEABLE_89_INDEX_4 = 4;
    /**
     * Names all five positions of STYLEABLE_99. INDEX_2 selects 16843173 and INDEX_3 selects
     * 2130903737.
     */
    public static int STYLEABLE_99_INDEX_0;
    public static int STYLEABLE_99_INDEX_1 = 1;
    public static int STYLEABLE_99_INDEX_2 = 2;
    public static int STYLEABLE_99_INDEX_3 = 3;
    public static int STYLEABLE_99_INDEX_4 = 4;
    /**
     * Sixteen fields for the 16 entries of STYLEABLE_100, with none skipped; INDEX_15 selects
     * 2130903799.
     */
    public static int STYLEABLE_100_INDEX_0;
    public static int STYLEABLE_100_INDEX_1 = 1;
    public static int STYLEABLE_100_INDEX_2 = 2;
    public static int STYLEABLE_100_INDEX_3 = 3;
    public static int STYLEABLE_100_INDEX_4 = 4;
    public static int STYLEABLE_100_INDEX_5 = 5;
    public static int STYLEABLE_100_INDEX_6 = 6;
    public static int STYLEABLE_100_INDEX_7 = 7;
    public static int STYLEABLE_100_INDEX_8 = 8;
    public static int STYLEABLE_100_INDEX_9 = 9;
    public static int STYLEABLE_100_INDEX_10 = 10;
    public static int STYLEABLE_100_INDEX_11 = 11;
    public static int STYLEABLE_100_INDEX_12 = 12;
    public static int STYLEABLE_100_INDEX_13 = 13;
    public static int STYLEABLE_100_INDEX_14 = 14;
    public static int STYLEABLE_100_INDEX_15 = 15;
    /**
     * STYLEABLE_108 has a single entry, 2130903769, so only index 0 is in range.
     */
    public static int STYLEABLE_108_INDEX_0;
    /**
     * STYLEABLE_111 has 12 entries, but only position 0 is named here; it selects 16842948. The
     * other eleven positions have no field.
     */
    public static int STYLEABLE_111_INDEX_0;
    /**
     * STYLEABLE_113 holds just 2130903155, so this zero index is its only valid one.
     */
    public static int STYLEABLE_113_INDEX_0;
    /**
     * Names all ten positions of STYLEABLE_116. The values step by one except between positions 4
     * and 5, so INDEX_4 selects 2130903363 while INDEX_5 selects 2130903365; position and value do
     * not move together.
     */
    public static int STYLEABLE_116_INDEX_0;
    public static int STYLEABLE_116_INDEX_1 = 1;
    public static int STYLEABLE_116_INDEX_2 = 2;
    public static int STYLEABLE_116_INDEX_3 = 3;
    public static int STYLEABLE_116_INDEX_4 = 4;
    public static int STYLEABLE_116_INDEX_5 = 5;
    public static int STYLEABLE_116_INDEX_6 = 6;
    public static int STYLEABLE_116_INDEX_7 = 7;
    public static int STYLEABLE_116_INDEX_8 = 8;
    public static int STYLEABLE_116_INDEX_9 = 9;
    /**
     * STYLEABLE_118 has eight entries, but only 2 through 6 are named. INDEX_2 selects 16843840
     * and INDEX_6 selects 2130903971. Positions 0, 1 and 7 have no field.
     */
    public static int STYLEABLE_118_INDEX_2 = 2;
    public static int STYLEABLE_118_INDEX_3 = 3;
    public static int STYLEABLE_118_INDEX_4 = 4;
    public static int STYLEABLE_118_INDEX_5 = 5;
    public static int STYLEABLE_118_INDEX_6 = 6;
    /**
     * Covers all ten entries of STYLEABLE_121; INDEX_9 selects the last value, 2130903979.
     */
    public static int STYLEABLE_121_INDEX_0;
    public static int STYLEABLE_121_INDEX_1 = 1;
    public static int STYLEABLE_121_INDEX_2 = 2;
    public static int STYLEABLE_121_INDEX_3 = 3;
    public static int STYLEABLE_121_INDEX_4 = 4;
    public static int STYLEABLE_121_INDEX_5 = 5;
    public static int STYLEABLE_121_INDEX_6 = 6;
    public static int STYLEABLE_121_INDEX_7 = 7;
    public static int STYLEABLE_121_INDEX_8 = 8;
    public static int STYLEABLE_121_INDEX_9 = 9;
    /**
     * Names all 27 positions of STYLEABLE_130. For k from 0 to 21 the value is 2130904057 plus k,
     * so INDEX_21 gives 2130904078. After that the values skip, so INDEX_22 gives 2130904080 and
     * INDEX_26 gives 2130904085.
     */
    public static int STYLEABLE_130_INDEX_0;
    public static int STYLEABLE_130_INDEX_1 = 1;
    public static int STYLEABLE_130_INDEX_2 = 2;
    public static int STYLEABLE_130_INDEX_3 = 3;
    public static int STYLEABLE_130_INDEX_4 = 4;
    public static int STYLEABLE_130_INDEX_5 = 5;
    public static int STYLEABLE_130_INDEX_6 = 6;
    public static int STYLEABLE_130_INDEX_7 = 7;
    public static int STYLEABLE_130_INDEX_8 = 8;
    public static int STYLEABLE_130_INDEX_9 = 9;
    public static int STYLEABLE_130_INDEX_10 = 10;
    public static int STYLEABLE_130_INDEX_11 = 11;
    public static int STYLEABLE_130_INDEX_12 = 12;
    public static int STYLEABLE_130_INDEX_13 = 13;
    public static int STYLEABLE_130_INDEX_14 = 14;
    public static int STYLEABLE_130_INDEX_15 = 15;
    public static int STYLEABLE_130_INDEX_16 = 16;
    public static int STYLEABLE_130_INDEX_17 = 17;
    public static int STYLEABLE_130_INDEX_18 = 18;
    public static int STYLEABLE_130_INDEX_19 = 19;
    public static int STYLEABLE_130_INDEX_20 = 20;
    public static int STYLEABLE_130_INDEX_21 = 21;
    public static int STYLEABLE_130_INDEX_22 = 22;
    public static int STYLEABLE_130_INDEX_23 = 23;
    public static int STYLEABLE_130_INDEX_24 = 24;
    public static int STYLEABLE_130_INDEX_25 = 25;
    public static int STYLEABLE_130_INDEX_26 = 26;
    /**
     * STYLEABLE_131 has 16 entries, named at 0 through 10, 12 and 14. Positions 11 (16844165), 13
     * (2130903547) and 15 (2130904139) have no field.
     */
    public static int STYLEABLE_131_INDEX_0;
    public static int STYLEABLE_131_INDEX_1 = 1;
    public static int STYLEABLE_131_INDEX_2 = 2;
    public static int STYLEABLE_131_INDEX_3 = 3;
    public static int STYLEABLE_131_INDEX_4 = 4;
    public static int STYLEABLE_131_INDEX_5 = 5;
    public static int STYLEABLE_131_INDEX_6 = 6;
    public static int STYLEABLE_131_INDEX_7 = 7;
    public static int STYLEABLE_131_INDEX_8 = 8;
    public static int STYLEABLE_131_INDEX_9 = 9;
    public static int STYLEABLE_131_INDEX_10 = 10;
    /**
     * After 10 the run goes to 12 and then 14: INDEX_12 selects 2130903537 and INDEX_14 selects
     * 2130904090.
     */
    public static int STYLEABLE_131_INDEX_12 = 12;
    public static int STYLEABLE_131_INDEX_14 = 14;
    /**
     * STYLEABLE_132 holds only 2130904134, so index 0 is its sole valid position.
     */
    public static int STYLEABLE_132_INDEX_0;
    /**
     * STYLEABLE_133 has 74 entries, named at 0 through 61 and 64 through 73. For example, INDEX_61
     * selects 2130903910 and INDEX_73 selects the last value, 2130904050.
     */
    public static int STYLEABLE_133_INDEX_0;
    public static int STYLEABLE_133_INDEX_1 = 1;
    public static int STYLEABLE_133_INDEX_2 = 2;
    public static int STYLEABLE_133_INDEX_3 = 3;
    public static int STYLEABLE_133_INDEX_4 = 4;
    public static int STYLEABLE_133_INDEX_5 = 5;
    public static int STYLEABLE_133_INDEX_6 = 6;
    public static int STYLEABLE_133_INDEX_7 = 7;
    public static int STYLEABLE_133_INDEX_8 = 8;
    public static int STYLEABLE_133_INDEX_9 = 9;
    public static int STYLEABLE_133_INDEX_10 = 10;
    public static int STYLEABLE_133_INDEX_11 = 11;
    public static int STYLEABLE_133_INDEX_12 = 12;
    public static int STYLEABLE_133_INDEX_13 = 13;
    public static int STYLEABLE_133_INDEX_14 = 14;
    public static int STYLEABLE_133_INDEX_15 = 15;
    public static int STYLEABLE_133_INDEX_16 = 16;
    public static int STYLEABLE_133_INDEX_17 = 17;
    public static int STYLEABLE_133_INDEX_18 = 18;
    public static int STYLEABLE_133_INDEX_19 = 19;
    public static int STYLEABLE_133_INDEX_20 = 20;
    public static int STYLEABLE_133_INDEX_21 = 21;
    public static int STYLEABLE_133_INDEX_22 = 22;
    public static int STYLEABLE_133_INDEX_23 = 23;
    public static int STYLEABLE_133_INDEX_24 = 24;
    public static int STYLEABLE_133_INDEX_25 = 25;
    public static int STYLEABLE_133_INDEX_26 = 26;
    public static int STYLEABLE_133_INDEX_27 = 27;
    public static int STYLEABLE_133_INDEX_28 = 28;
    public static int STYLEABLE_133_INDEX_29 = 29;
    public static int STYLEABLE_133_INDEX_30 = 30;
    public static int STYLEABLE_133_INDEX_31 = 31;
    public static int STYLEABLE_133_INDEX_32 = 32;
    public static int STYLEABLE_133_INDEX_33 = 33;
    public static int STYLEABLE_133_INDEX_34 = 34;
    public static int STYLEABLE_133_INDEX_35 = 35;
    public static int STYLEABLE_133_INDEX_36 = 36;
    public static int STYLEABLE_133_INDEX_37 = 37;
    public static int STYLEABLE_133_INDEX_38 = 38;
    public static int STYLEABLE_133_INDEX_39 = 39;
    public static int STYLEABLE_133_INDEX_40 = 40;
    public static int STYLEABLE_133_INDEX_41 = 41;
    public static int STYLEABLE_133_INDEX_42 = 42;
    public static int STYLEABLE_133_INDEX_43 = 43;
    public static int STYLEABLE_133_INDEX_44 = 44;
    public static int STYLEABLE_133_INDEX_45 = 45;
    public static int STYLEABLE_133_INDEX_46 = 46;
    public static int STYLEABLE_133_INDEX_47 = 47;
    public static int STYLEABLE_133_INDEX_48 = 48;
    public static int STYLEABLE_133_INDEX_49 = 49;
    public static int STYLEABLE_133_INDEX_50 = 50;
    public static int STYLEABLE_133_INDEX_51 = 51;
    public static int STYLEABLE_133_INDEX_52 = 52;
    public static int STYLEABLE_133_INDEX_53 = 53;
    public static int STYLEABLE_133_INDEX_54 = 54;
    public static int STYLEABLE_133_INDEX_55 = 55;
    public static int STYLEABLE_133_INDEX_56 = 56;
    public static int STYLEABLE_133_INDEX_57 = 57;
    public static int STYLEABLE_133_INDEX_58 = 58;
    public static int STYLEABLE_133_INDEX_59 = 59;
    public static int STYLEABLE_133_INDEX_60 = 60;
    public static int STYLEABLE_133_INDEX_61 = 61;
    /**
     * Jumps from 61 to 64: positions 62 and 63 hold 2130903971 and 2130903979 and are unnamed, and
     * INDEX_64 selects 2130904016.
     */
    public static int STYLEABLE_133_INDEX_64 = 64;
    public static int STYLEABLE_133_INDEX_65 = 65;
    public static int STYLEABLE_133_INDEX_66 = 66;
    public static int STYLEABLE_133_INDEX_67 = 67;
    public static int STYLEABLE_133_INDEX_68 = 68;
    public static int STYLEABLE_133_INDEX_69 = 69;
    public static int STYLEABLE_133_INDEX_70 = 70;
    public static int STYLEABLE_133_INDEX_71 = 71;
    public static int STYLEABLE_133_INDEX_72 = 72;
    public static int STYLEABLE_133_INDEX_73 = 73;
    /**
     * Names the three entries of STYLEABLE_134 (16842804, 2130903452, 2130903453). This is the
     * last group of index fields before the arrays.
     */
    public static int STYLEABLE_134_INDEX_0;
    public static int STYLEABLE_134_INDEX_1 = 1;
    public static int STYLEABLE_134_INDEX_2 = 2;

    /**
     * Each array initializer builds a new array during static initialization. The field is not
     * final and the array is mutable, so a write such as STYLEABLE_1[0] = x changes what every
     * later reader sees. STYLEABLE_1 has 29 entries and no index fields.
     */
    public static int[] STYLEABLE_1 = {2130903115, 2130903123, 2130903124, 2130903341, 2130903342, 2130903343, 2130903344,
            2130903345, 2130903346, 2130903387, 2130903405, 2130903406, 2130903438, 2130903559, 2130903567, 2130903573,
            2130903574, 2130903578, 2130903591, 2130903615, 2130903733, 2130903855, 2130903906, 2130903917, 2130903918,
            2130904043, 2130904047, 2130904170, 2130904184};
    /**
     * A one-element array, so index 0 is its only position; 16842931 also opens STYLEABLE_44 and
     * STYLEABLE_69.
     */
    public static int[] STYLEABLE_2 = {16842931};
    public static int[] STYLEABLE_3 = {16843071};
    /**
     * An empty array: its length is 0, so a loop over it runs zero times and any index throws
     * ArrayIndexOutOfBoundsException. STYLEABLE_14 is empty in the same way.
     */
    public static int[] STYLEABLE_4 = new int[0];
    public static int[] STYLEABLE_5 = {2130903115, 2130903123, 2130903258, 2130903559, 2130904047, 2130904184};
    public static int[] STYLEABLE_6 = {2130903465, 2130903598};
    public static int[] STYLEABLE_7 = {16842994, 2130903188, 2130903191, 2130903722, 2130903723, 2130903851, 2130903992,
            2130904000};
    /**
     * STYLEABLE_8 and STYLEABLE_124 list the same six values in the same order, but they are
     * separate array objects. Comparing them with == is false, Arrays.equals reports them equal,
     * and a write to one does not reach the other.
     */
    public static int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] STYLEABLE_9 = {16842960, 16843161};
    public static int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * STYLEABLE_11_INDEX_3 selects 2130903438 here. The same value is the whole of STYLEABLE_47
     * and sits at position 9 of STYLEABLE_75, so an index found for one array cannot be reused for
     * another.
     */
    public static int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130903438, 2130903466, 2130903711, 2130903712,
            2130903713, 2130904033};
    public static int[] STYLEABLE_12 = {2130904024, 2130904025, 2130904029, 2130904030};
    public static int[] STYLEABLE_13 = {2130903708, 2130903709, 2130903710};
    public static int[] STYLEABLE_14 = new int[0];
    public static int[] STYLEABLE_15 = {16843033, 2130904013, 2130904167, 2130904168};
    public static int[] STYLEABLE_16 = {16843074, 2130904161, 2130904162, 2130904163};
    public static int[] STYLEABLE_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] STYLEABLE_18 = {16842804, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903418,
            2130903419, 2130903420, 2130903421, 2130903423, 2130903424, 2130903425, 2130903426, 2130903442, 2130903501,
            2130903537, 2130903547, 2130903643, 2130903715, 2130904090, 2130904139};
    public static int[] STYLEABLE_19 = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044,
            2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
            2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
            2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
            2130903077, 2130903082, 2130903083, 2130903084, 2130903085, 2130903101, 2130903161, 2130903180, 2130903181,
            2130903182, 2130903183, 2130903184, 2130903193, 2130903194, 2130903211, 2130903222, 2130903271, 2130903272,
            2130903273, 2130903275, 2130903276, 2130903277, 2130903278, 2130903303, 2130903305, 2130903327, 2130903356,
            2130903402, 2130903403, 2130903404, 2130903408, 2130903413, 2130903431, 2130903432, 2130903435, 2130903436,
            2130903437, 2130903573, 2130903589, 2130903718, 2130903719, 2130903720, 2130903721, 2130903724, 2130903725,
            2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903882, 2130903883,
            2130903884, 2130903905, 2130903907, 2130903922, 2130903924, 2130903925, 2130903926, 2130903965, 2130903966,
            2130903967, 2130903968, 2130904010, 2130904011, 2130904055, 2130904113, 2130904115, 2130904116, 2130904117,
            2130904119, 2130904120, 2130904121, 2130904122, 2130904128, 2130904129, 2130904187, 2130904188, 2130904190,
            2130904191, 2130904228, 2130904237, 2130904238, 2130904239, 2130904240, 2130904241, 2130904242, 2130904243,
            2130904244, 2130904245, 2130904246};
    public static int[] STYLEABLE_20 = {2130903100, 2130903116, 2130903127, 2130903128, 2130903129, 2130903130,
            2130903131, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140,
            2130903141, 2130903142, 2130903143, 2130903575, 2130903576, 2130903642, 2130903791, 2130903795, 2130903861,
            2130903863, 2130904225, 2130904226};
    public static int[] STYLEABLE_21 = {16843065, 2130903564, 2130903592, 2130903597, 2130903803, 2130903984,
            2130903986, 2130904199, 2130904202, 2130904209};
    public static int[] STYLEABLE_22 = {2130903081, 2130903125, 2130903438, 2130903484, 2130903485, 2130903486,
            2130903487, 2130903488, 2130903489, 2130903490, 2130903568, 2130903800, 2130903854, 2130903874, 2130903876,
            2130903877, 2130903932};
    public static int[] STYLEABLE_23 = {16843072, 2130903333, 2130903609, 2130903971, 2130903979};
    public static int[] STYLEABLE_24 = {16843039, 16843040, 16843840, 2130903125, 2130903150, 2130903151, 2130903152,
            2130903153, 2130903154, 2130903156, 2130903157, 2130903158, 2130903159, 2130903554, 2130903738, 2130903739,
            2130903740, 2130903874, 2130903876, 2130903877, 2130903881, 2130903971, 2130903979, 2130903983};
    public static int[] STYLEABLE_25 = {2130903086};
    public static int[] STYLEABLE_26 = {2130903921, 2130903982};
    public static int[] STYLEABLE_27 = {16843071, 16843072, 2130903197, 2130903198, 2130903199, 2130903201, 2130903202,
            2130903203, 2130903347, 2130903348, 2130903350, 2130903351, 2130903353};
    public static int[] STYLEABLE_28 = {2130903205};
    public static int[] STYLEABLE_29 = {16843016, 2130903208, 2130903209, 2130903210};
    /**
     * The values in STYLEABLE_30 rise from first to last. If a value such as 2130903300 were
     * placed in order, it would land at position 32 and shift the entries read by INDEX_32 through
     * INDEX_41 by one.
     */
    public static int[] STYLEABLE_30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130903214, 2130903215, 2130903219, 2130903220, 2130903223, 2130903224, 2130903225, 2130903227, 2130903228,
            2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903238, 2130903239, 2130903240, 2130903242,
            2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903454, 2130903565,
            2130903579, 2130903583, 2130903936, 2130903971, 2130903979, 2130903989, 2130904130, 2130904140};
    public static int[] STYLEABLE_31 = {2130903213, 2130903234, 2130903235, 2130903236, 2130903969, 2130904001,
            2130904002};
    public static int[] STYLEABLE_32 = {2130903593, 2130903595, 2130903596};
    public static int[] STYLEABLE_33 = {2130903247, 2130903250};
    public static int[] STYLEABLE_34 = {2130903248, 2130903769, 2130903970};
    public static int[] STYLEABLE_35 = {2130903262, 2130903263, 2130903264, 2130903354, 2130903468, 2130903469,
            2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903483, 2130903549, 2130903794,
            2130903959, 2130903961, 2130904034, 2130904170, 2130904172, 2130904173, 2130904180, 2130904183, 2130904186};
    public static int[] STYLEABLE_36 = {2130903652, 2130903653};
    public static int[] STYLEABLE_37 = {16843173, 16843551, 16844359, 2130903087, 2130903638};
    public static int[] STYLEABLE_38 = {16843015, 2130903185, 2130903195, 2130903196};
    /**
     * STYLEABLE_39 and STYLEABLE_42 share long runs, but their positions diverge: 16843551 is at
     * 13 here and at 15 in STYLEABLE_42, because that array puts 16843189 and 16843190 in between.
     */
    public static int[] STYLEABLE_39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092,
            2130903145, 2130903146, 2130903147, 2130903207, 2130903337, 2130903417, 2130903517, 2130903518, 2130903519,
            2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528,
            2130903529, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903654, 2130903655, 2130903656,
            2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665,
            2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674,
            2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683,
            2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692,
            2130903693, 2130903694, 2130903695, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702,
            2130903703, 2130903704, 2130903845, 2130903846, 2130903890, 2130903897, 2130904213, 2130904215, 2130904229};
    public static int[] STYLEABLE_40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903145, 2130903146, 2130903147, 2130903207,
            2130903334, 2130903337, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523,
            2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903531, 2130903532, 2130903533,
            2130903534, 2130903535, 2130903646, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
            2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668,
            2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677,
            2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686,
            2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695,
            2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903707};
    public static int[] STYLEABLE_41 = {2130903339, 2130903903};
    public static int[] STYLEABLE_42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130903092, 2130903145, 2130903146, 2130903147, 2130903207, 2130903337, 2130903401, 2130903417,
            2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525,
            2130903526, 2130903527, 2130903528, 2130903529, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535,
            2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662,
            2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671,
            2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680,
            2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689,
            2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903697, 2130903698, 2130903699,
            2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903845, 2130903846, 2130903890, 2130903897,
            2130904213, 2130904215};
    public static int[] STYLEABLE_43 = {2130903637, 2130904032};
    public static int[] STYLEABLE_44 = {16842931, 2130903649, 2130903650, 2130903651, 2130903696, 2130903705,
            2130903706};
    public static int[] STYLEABLE_45 = {2130903099, 2130903381, 2130903382, 2130903383, 2130903384, 2130903385,
            2130903386, 2130903388, 2130903389};
    public static int[] STYLEABLE_46 = {2130903097, 2130903098, 2130903144, 2130903270, 2130903422, 2130903553,
            2130904009, 2130904142};
    public static int[] STYLEABLE_47 = {2130903438};
    public static int[] STYLEABLE_48 = {2130903261, 2130903438, 2130903476, 2130903477, 2130903565, 2130903989,
            2130903993};
    public static int[] STYLEABLE_49 = {2130903148, 2130903149};
    public static int[] STYLEABLE_50 = {16842766, 2130903125, 2130903126, 2130903160, 2130903438, 2130903454,
            2130903491, 2130903492, 2130903565, 2130903577, 2130903793, 2130903913, 2130903936, 2130903971, 2130903979,
            2130903989, 2130904221};
    public static int[] STYLEABLE_51 = {2130903148};
    public static int[] STYLEABLE_52 = {2130903626, 2130903716};
    public static int[] STYLEABLE_53 = {2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543,
            2130903544, 2130903545};
    public static int[] STYLEABLE_54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903536, 2130903546,
            2130903547, 2130903548, 2130904220};
    public static int[] STYLEABLE_55 = {16843017, 16843264, 2130903551};
    public static int[] STYLEABLE_56 = {16842755, 16842960, 16842961};
    public static int[] STYLEABLE_57 = {16842755, 16842961};
    /**
     * Twelve entries with no index fields, so callers reach them only through plain int positions
     * from 0 to 11.
     */
    public static int[] STYLEABLE_58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static int[] STYLEABLE_59 = {16843173, 16844052};
    public static int[] STYLEABLE_60 = {2130903089, 2130903179, 2130903355, 2130903376, 2130903871, 2130903937,
            2130903943, 2130903953, 2130904231};
    public static int[] STYLEABLE_61 = {2130903738, 2130903739, 2130903740, 2130903874, 2130903876, 2130903877,
            2130903879, 2130903881};
    public static int[] STYLEABLE_62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130903380, 2130903552, 2130903845, 2130903847, 2130904213,
            2130904215};
    public static int[] STYLEABLE_63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130903380, 2130903552, 2130903845, 2130903847, 2130904213, 2130904215, 2130904233,
            2130904234, 2130904235, 2130904236};
    public static int[] STYLEABLE_64 = {2130903380, 2130903417, 2130903552, 2130903635, 2130903847, 2130903890,
            2130903892, 2130903893, 2130903894, 2130903895, 2130904003, 2130904213};
    public static int[] STYLEABLE_65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130903380, 2130903552, 2130903845, 2130903847, 2130904213, 2130904215, 2130904232,
            2130904233, 2130904234, 2130904235};
    public static int[] STYLEABLE_66 = {2130903552, 2130903847, 2130903848, 2130903849, 2130903864, 2130903866,
            2130903867, 2130904217, 2130904218, 2130904219};
    public static int[] STYLEABLE_67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130903145, 2130903146, 2130903147, 2130903207, 2130903337, 2130903654, 2130903655, 2130903656,
            2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665,
            2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674,
            2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683,
            2130903684, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693,
            2130903694, 2130903695, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703,
            2130903704, 2130903792, 2130903797, 2130903802, 2130903806};
    public static int[] STYLEABLE_68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903406, 2130903411,
            2130903798, 2130903987};
    public static int[] STYLEABLE_69 = {16842931, 16842996, 16842997, 16843137};
    public static int[] STYLEABLE_70 = {2130903590, 2130903594, 2130904208};
    public static int[] STYLEABLE_71 = {16843436, 16843437};
    public static int[] STYLEABLE_72 = {2130903118, 2130903119, 2130903120, 2130903121, 2130903125};
    public static int[] STYLEABLE_73 = {2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746};
    public static int[] STYLEABLE_74 = {16843296, 16843916, 2130903430, 2130903996, 2130903997, 2130903998,
            2130903999};
    public static int[] STYLEABLE_75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903125,
            2130903126, 2130903364, 2130903438, 2130903578, 2130903580, 2130903581, 2130903582, 2130903584, 2130903585,
            2130903936, 2130903971, 2130903979, 2130904035, 2130904036, 2130904185};
    public static int[] STYLEABLE_76 = {16842766, 2130903212, 2130903969, 2130904002};
    public static int[] STYLEABLE_77 = {16843277, 2130903125, 2130903390, 2130903391, 2130903392, 2130903393,
            2130903860, 2130903923, 2130904247, 2130904248, 2130904249};
    public static int[] STYLEABLE_78 = {16843191, 16843192, 16843193, 16843194, 2130903607, 2130903619, 2130903620,
            2130903627, 2130903628, 2130903633};
    public static int[] STYLEABLE_79 = {16843237, 2130903200, 2130903214, 2130903216, 2130903217, 2130903218,
            2130903219, 2130903936, 2130903971, 2130903979, 2130904026, 2130904035, 2130904036};
    public static int[] STYLEABLE_80 = {16843015, 2130903185, 2130903187, 2130903189, 2130903190, 2130903195,
            2130903206, 2130903221, 2130903455, 2130903462, 2130904223};
    public static int[] STYLEABLE_81 = {2130904027, 2130904028};
    public static int[] STYLEABLE_82 = {2130903407, 2130903409, 2130903410, 2130903412, 2130903644};
    public static int[] STYLEABLE_83 = {2130903195, 2130904223};
    public static int[] STYLEABLE_84 = {2130903971, 2130903979};
    public static int[] STYLEABLE_85 = {2130904146, 2130904147, 2130904148, 2130904149, 2130904203, 2130904204,
            2130904205};
    public static int[] STYLEABLE_86 = {16843958, 16844159, 2130903715};
    public static int[] STYLEABLE_87 = {16842804, 16844159, 2130903715};
    public static int[] STYLEABLE_88 = {2130903125, 2130903249, 2130903636};
    public static int[] STYLEABLE_89 = {2130903734, 2130903736, 2130903854, 2130904044, 2130904171};
    public static int[] STYLEABLE_90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] STYLEABLE_91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903088,
            2130903340, 2130903584, 2130903585, 2130903862, 2130903985, 2130904193};
    public static int[] STYLEABLE_92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130903911, 2130904037};
    public static int[] STYLEABLE_93 = {2130903807, 2130903808, 2130903809, 2130903810, 2130903811, 2130903812};
    public static int[] STYLEABLE_94 = {2130903092, 2130903417, 2130903844, 2130903846, 2130903890, 2130904213};
    public static int[] STYLEABLE_95 = {2130903865, 2130903868};
    public static int[] STYLEABLE_96 = {2130903095, 2130903377, 2130903646, 2130903813, 2130903845, 2130903990};
    public static int[] STYLEABLE_97 = {2130903394, 2130903647};
    public static int[] STYLEABLE_98 = {2130904087, 2130904088, 2130904089};
    public static int[] STYLEABLE_99 = {16843093, 16843097, 16843173, 2130903737, 2130903971};
    public static int[] STYLEABLE_100 = {2130903076, 2130903125, 2130903438, 2130903605, 2130903606, 2130903611,
            2130903612, 2130903616, 2130903617, 2130903618, 2130903630, 2130903631, 2130903632, 2130903633, 2130903641,
            2130903799};
    public static int[] STYLEABLE_101 = {2130903558, 2130903614, 2130903801, 2130903874, 2130903879, 2130903881,
            2130903971, 2130903979};
    public static int[] STYLEABLE_102 = {16842931, 16842964, 16842973, 16843039, 2130903163, 2130903409, 2130903410,
            2130903428, 2130903438, 2130903558, 2130903606, 2130903608, 2130903610, 2130903611, 2130903612, 2130903613,
            2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903629,
            2130903631, 2130903633, 2130903634, 2130903799, 2130903971, 2130903979, 2130904038, 2130904039, 2130904040,
            2130904041, 2130904194};
    public static int[] STYLEABLE_103 = {2130903246, 2130904086};
    public static int[] STYLEABLE_104 = {2130903414, 2130903415, 2130903416, 2130903714, 2130903788, 2130903796,
            2130903850, 2130903858, 2130903869, 2130904195, 2130904196, 2130904197};
    public static int[] STYLEABLE_105 = {16843126, 16843465, 2130903870};
    public static int[] STYLEABLE_106 = {2130904023};
    public static int[] STYLEABLE_107 = {16842972, 16843551, 2130903685, 2130903845, 2130904229};
    public static int[] STYLEABLE_108 = {2130903769};
    public static int[] STYLEABLE_109 = {2130903804, 2130904224};
    public static int[] STYLEABLE_110 = {2130903873, 2130903880};
    public static int[] STYLEABLE_111 = {16842948, 16842987, 16842993, 2130903496, 2130903497, 2130903498, 2130903499,
            2130903500, 2130903648, 2130903935, 2130904008, 2130904014};
    public static int[] STYLEABLE_112 = {2130903599};
    public static int[] STYLEABLE_113 = {2130903155};
    public static int[] STYLEABLE_114 = {16842804, 16843087, 16843088, 2130903125, 2130903395, 2130903397, 2130903438,
            2130903550, 2130903566, 2130903854, 2130904035, 2130904036, 2130904169};
    public static int[] STYLEABLE_115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130903090, 2130903091, 2130903102, 2130903114, 2130903125, 2130903251, 2130903332, 2130903396, 2130903555,
            2130903558, 2130903566, 2130903586, 2130903645, 2130903919, 2130903920, 2130903962, 2130903963, 2130903964,
            2130904042, 2130904051, 2130904222, 2130904230};
    public static int[] STYLEABLE_116 = {2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903365,
            2130903366, 2130903367, 2130903368, 2130903369};
    public static int[] STYLEABLE_117 = {2130903347, 2130903348, 2130903349, 2130903350, 2130903351, 2130903352,
            2130903353, 2130903971, 2130903979, 2130904035, 2130904036};
    public static int[] STYLEABLE_118 = {16843039, 16843040, 16843840, 2130903125, 2130903150, 2130903358, 2130903971,
            2130903979};
    public static int[] STYLEABLE_119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903556, 2130903557,
            2130903639, 2130903640, 2130903805, 2130904143, 2130904144, 2130904145, 2130904150, 2130904151, 2130904152,
            2130904156, 2130904157, 2130904158, 2130904159, 2130904160, 2130904164, 2130904165, 2130904166, 2130904199,
            2130904200, 2130904201, 2130904206, 2130904207, 2130904208};
    public static int[] STYLEABLE_120 = {2130904005, 2130904006, 2130904007};
    public static int[] STYLEABLE_121 = {16843039, 2130903074, 2130903093, 2130903122, 2130903125, 2130903126,
            2130903438, 2130903789, 2130903971, 2130903979};
    public static int[] STYLEABLE_122 = {16842930, 16843126, 16843131, 16843362, 2130903906};
    public static int[] STYLEABLE_123 = {16842960, 2130903338};
    public static int[] STYLEABLE_124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] STYLEABLE_125 = {16843161};
    public static int[] STYLEABLE_126 = {2130903398};
    public static int[] STYLEABLE_127 = {16843044, 16843045, 16843074, 2130903991, 2130904012, 2130904053, 2130904054,
            2130904056, 2130904153, 2130904154, 2130904155, 2130904198, 2130904210, 2130904211};
    /**
     * A one-entry array holding 2130904223, the same value that ends STYLEABLE_80 and
     * STYLEABLE_83.
     */
    public static int[] STYLEABLE_128 = {2130904223};
    public static int[] STYLEABLE_129 = {16842754, 16842994, 16843087};
    public static int[] STYLEABLE_130 = {2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062,
            2130904063, 2130904064, 2130904065, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904071,
            2130904072, 2130904073, 2130904074, 2130904075, 2130904076, 2130904077, 2130904078, 2130904080, 2130904081,
            2130904083, 2130904084, 2130904085};
    public static int[] STYLEABLE_131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130903537, 2130903547, 2130904090, 2130904139};
    public static int[] STYLEABLE_132 = {2130904134};
    public static int[] STYLEABLE_133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176,
            2130903177, 2130903178, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903378,
            2130903379, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451,
            2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461, 2130903463, 2130903464, 2130903467,
            2130903560, 2130903561, 2130903562, 2130903563, 2130903569, 2130903570, 2130903571, 2130903572, 2130903885,
            2130903886, 2130903887, 2130903888, 2130903889, 2130903900, 2130903901, 2130903902, 2130903908, 2130903909,
            2130903910, 2130903971, 2130903979, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021,
            2130904022, 2130904048, 2130904049, 2130904050};
    public static int[] STYLEABLE_134 = {16842804, 2130903452, 2130903453};
    public static int[] STYLEABLE_135 = {16842927, 16843072, 2130903186, 2130903259, 2130903260, 2130903341, 2130903342,
            2130903343, 2130903344, 2130903345, 2130903346, 2130903733, 2130903735, 2130903790, 2130903799, 2130903852,
            2130903853, 2130903906, 2130904043, 2130904045, 2130904046, 2130904170, 2130904174, 2130904175, 2130904176,
            2130904177, 2130904178, 2130904179, 2130904181, 2130904182};
    public static int[] STYLEABLE_136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130903125, 2130903988};
    public static int[] STYLEABLE_137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840};
    public static int[] STYLEABLE_138 = {16842960, 2130903108, 2130903335, 2130903336, 2130903433, 2130903647,
            2130903842, 2130903890, 2130904015, 2130904212, 2130904214};
    public static int[] STYLEABLE_139 = {2130903338, 2130903928, 2130903929, 2130903930, 2130903931};
    public static int[] STYLEABLE_140 = {16842752, 16842970, 2130903875, 2130903878, 2130904141};
    public static int[] STYLEABLE_141 = {16842964, 2130903125, 2130903126};
    public static int[] STYLEABLE_142 = {16842948};
    /**
     * The last array, with three entries and no index fields. An int literal above 2147483647
     * would not compile, and 2130904249 in STYLEABLE_77 stays below that limit by 16,579,398.
     */
    public static int[] STYLEABLE_143 = {16842960, 16842994, 16842995};
}

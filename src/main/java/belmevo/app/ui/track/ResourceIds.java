/*
 * Holds int constants for the track screens: first a block of literal numbers, then layouts read
 * from R. The literals come in lettered families. ResourceIdA to ResourceIdZ each have a 0
 * variant, and A also has a 1. ResourceAltA to ResourceAltZ each have 0 and 1 variants. Every
 * literal is a compile-time constant, so Java copies its value into each class that reads it, and
 * a change here reaches callers only once they are recompiled. The class is final with a private
 * constructor, so it is never instantiated.
 */
package belmevo.app.ui.track;

public final class ResourceIds {
    /**
     * Within each family the values rise with the letter. The plain ResourceIdA to ResourceIdZ run
     * without gaps from 2131558573 to 2131558598, so ResourceIdB equals ResourceIdA + 1, and so
     * on.
     */
    public static final int ResourceIdA = 2131558573;
    /**
     * The 0 variants of A through G step by one from 2131558625 to 2131558631, directly after
     * ResourceAltZ0 at 2131558624.
     */
    public static final int ResourceIdA0 = 2131558625;
    /**
     * ResourceIdA1 is the only 1 variant in the ResourceId family. Its value, 2131558850, is one
     * above ResourceAltZ1 and is the highest literal in the class.
     */
    public static final int ResourceIdA1 = 2131558850;
    public static final int ResourceIdB = 2131558574;
    public static final int ResourceIdB0 = 2131558626;
    public static final int ResourceIdC = 2131558575;
    public static final int ResourceIdC0 = 2131558627;
    public static final int ResourceIdD = 2131558576;
    public static final int ResourceIdD0 = 2131558628;
    public static final int ResourceIdE = 2131558577;
    public static final int ResourceIdE0 = 2131558629;
    public static final int ResourceIdF = 2131558578;
    public static final int ResourceIdF0 = 2131558630;
    public static final int ResourceIdG = 2131558579;
    public static final int ResourceIdG0 = 2131558631;
    public static final int ResourceIdH = 2131558580;
    /**
     * From H onward the 0 variants leave the earlier run: H0 is 2131558734, then I0 to W0 step by
     * one from 2131558738 to 2131558752.
     */
    public static final int ResourceIdH0 = 2131558734;
    public static final int ResourceIdI = 2131558581;
    public static final int ResourceIdI0 = 2131558738;
    public static final int ResourceIdJ = 2131558582;
    public static final int ResourceIdJ0 = 2131558739;
    public static final int ResourceIdK = 2131558583;
    public static final int ResourceIdK0 = 2131558740;
    public static final int ResourceIdL = 2131558584;
    public static final int ResourceIdL0 = 2131558741;
    public static final int ResourceIdM = 2131558585;
    public static final int ResourceIdM0 = 2131558742;
    public static final int ResourceIdN = 2131558586;
    public static final int ResourceIdN0 = 2131558743;
    public static final int ResourceIdO = 2131558587;
    public static final int ResourceIdO0 = 2131558744;
    public static final int ResourceIdP = 2131558588;
    public static final int ResourceIdP0 = 2131558745;
    public static final int ResourceIdQ = 2131558589;
    public static final int ResourceIdQ0 = 2131558746;
    public static final int ResourceIdR = 2131558590;
    public static final int ResourceIdR0 = 2131558747;
    public static final int ResourceIdS = 2131558591;
    public static final int ResourceIdS0 = 2131558748;
    public static final int ResourceIdT = 2131558592;
    public static final int ResourceIdT0 = 2131558749;
    public static final int ResourceIdU = 2131558593;
    public static final int ResourceIdU0 = 2131558750;
    public static final int ResourceIdV = 2131558594;
    public static final int ResourceIdV0 = 2131558751;
    public static final int ResourceIdW = 2131558595;
    public static final int ResourceIdW0 = 2131558752;
    public static final int ResourceIdX = 2131558596;
    /**
     * X0 to Z0 form another run, 2131558768 to 2131558770, which ResourceAltA1 at 2131558771
     * continues.
     */
    public static final int ResourceIdX0 = 2131558768;
    public static final int ResourceIdY = 2131558597;
    public static final int ResourceIdY0 = 2131558769;
    public static final int ResourceIdZ = 2131558598;
    public static final int ResourceIdZ0 = 2131558770;
    /**
     * The plain Alt values are spaced irregularly, from 2131558429 up to ResourceAltZ at
     * 2131558572, which sits just below ResourceIdA. No two literals in this class share a value.
     */
    public static final int ResourceAltA = 2131558429;
    /**
     * The Alt 0 variants run without gaps from 2131558599 to 2131558624, picking up right after
     * ResourceIdZ at 2131558598.
     */
    public static final int ResourceAltA0 = 2131558599;
    /**
     * The Alt 1 variants rise with the letter but skip values up to L1; for example, B1 is
     * 2131558792 and E1 is 2131558797. From L1 at 2131558835 to Z1 at 2131558849 they step by one.
     */
    public static final int ResourceAltA1 = 2131558771;
    public static final int ResourceAltB = 2131558430;
    public static final int ResourceAltB0 = 2131558600;
    public static final int ResourceAltB1 = 2131558792;
    public static final int ResourceAltC = 2131558438;
    public static final int ResourceAltC0 = 2131558601;
    public static final int ResourceAltC1 = 2131558793;
    public static final int ResourceAltD = 2131558443;
    public static final int ResourceAltD0 = 2131558602;
    public static final int ResourceAltD1 = 2131558794;
    public static final int ResourceAltE = 2131558447;
    public static final int ResourceAltE0 = 2131558603;
    public static final int ResourceAltE1 = 2131558797;
    public static final int ResourceAltF = 2131558448;
    public static final int ResourceAltF0 = 2131558604;
    public static final int ResourceAltF1 = 2131558799;
    public static final int ResourceAltG = 2131558449;
    public static final int ResourceAltG0 = 2131558605;
    public static final int ResourceAltG1 = 2131558801;
    public static final int ResourceAltH = 2131558455;
    public static final int ResourceAltH0 = 2131558606;
    public static final int ResourceAltH1 = 2131558814;
    public static final int ResourceAltI = 2131558507;
    public static final int ResourceAltI0 = 2131558607;
    public static final int ResourceAltI1 = 2131558819;
    public static final int ResourceAltJ = 2131558509;
    public static final int ResourceAltJ0 = 2131558608;
    public static final int ResourceAltJ1 = 2131558823;
    public static final int ResourceAltK = 2131558512;
    public static final int ResourceAltK0 = 2131558609;
    public static final int ResourceAltK1 = 2131558829;
    public static final int ResourceAltL = 2131558524;
    public static final int ResourceAltL0 = 2131558610;
    public static final int ResourceAltL1 = 2131558835;
    public static final int ResourceAltM = 2131558530;
    public static final int ResourceAltM0 = 2131558611;
    public static final int ResourceAltM1 = 2131558836;
    public static final int ResourceAltN = 2131558534;
    public static final int ResourceAltN0 = 2131558612;
    public static final int ResourceAltN1 = 2131558837;
    public static final int ResourceAltO = 2131558535;
    public static final int ResourceAltO0 = 2131558613;
    public static final int ResourceAltO1 = 2131558838;
    public static final int ResourceAltP = 2131558538;
    public static final int ResourceAltP0 = 2131558614;
    public static final int ResourceAltP1 = 2131558839;
    public static final int ResourceAltQ = 2131558539;
    public static final int ResourceAltQ0 = 2131558615;
    public static final int ResourceAltQ1 = 2131558840;
    public static final int ResourceAltR = 2131558541;
    public static final int ResourceAltR0 = 2131558616;
    public static final int ResourceAltR1 = 2131558841;
    public static final int ResourceAltS = 2131558542;
    public static final int ResourceAltS0 = 2131558617;
    public static final int ResourceAltS1 = 2131558842;
    public static final int ResourceAltT = 2131558543;
    public static final int ResourceAltT0 = 2131558618;
    public static final int ResourceAltT1 = 2131558843;
    public static final int ResourceAltU = 2131558566;
    public static final int ResourceAltU0 = 2131558619;
    public static final int ResourceAltU1 = 2131558844;
    public static final int ResourceAltV = 2131558567;
    public static final int ResourceAltV0 = 2131558620;
    public static final int ResourceAltV1 = 2131558845;
    public static final int ResourceAltW = 2131558568;
    public static final int ResourceAltW0 = 2131558621;
    public static final int ResourceAltW1 = 2131558846;
    public static final int ResourceAltX = 2131558569;
    public static final int ResourceAltX0 = 2131558622;
    public static final int ResourceAltX1 = 2131558847;
    public static final int ResourceAltY = 2131558571;
    public static final int ResourceAltY0 = 2131558623;
    public static final int ResourceAltY1 = 2131558848;
    public static final int ResourceAltZ = 2131558572;
    public static final int ResourceAltZ0 = 2131558624;
    public static final int ResourceAltZ1 = 2131558849;

    /**
     * Unlike the literals above, these fields copy their values from R layout entries, so they
     * follow whatever ids the resource build assigns. They are compile-time constants only if the
     * R fields themselves are.
     */
    public static final int firstTab = R.layout.tab_track_main;
    public static final int secondTab = R.layout.tab_track_main_nos;
    /**
     * TRACK_ITEM through ADS_NATIVE_ITEM point at seven different layout files, three of them for
     * ads, and distinct resources get distinct R ids.
     */
    public static final int TRACK_ITEM = R.layout.item_track_main;
    public static final int NOTICE_ITEM = R.layout.item_track_main_filter;
    public static final int ADD_ITEM = R.layout.item_track_main_empty;
    public static final int DEFAULT_ITEM = R.layout.item_track_result_extra_margin;
    public static final int ADS_BANNER_ITEM = R.layout.item_track_main_ads_banner;
    public static final int ADS_ADAPTIVE_BANNER_ITEM = R.layout.item_track_main_ads_adaptive_banner;
    public static final int ADS_NATIVE_ITEM = R.layout.item_track_main_ads_native;
    public static final int track_main_refresh_header = R.layout.track_main_refresh_header;

    /**
     * Being private and empty, the constructor lets nothing outside create an instance, and the
     * class keeps no instance state.
     */
    private ResourceIds() {
    }
}

/*
 * Implements ResourceSource by returning theme resource ids. Every getter but two reads one
 * constant from ThemeResourceIds.ThemeIds. getThemeIdB0 and getThemeIdK2 instead pass this
 * provider to ResourceUtils and return what it gives back.
 */
package unnamed;

/**
 * Provides resource IDs.
 */
public final class ResourceIdProvider
    implements ResourceSource {

    @Override
    public int getThemeIdA() {
        // Each constant getter returns its ThemeIds field directly, with no lookup or caching, so
        // a changed constant there changes the value here.
        return ThemeResourceIds.ThemeIds.A;
    }

    @Override
    public int getThemeIdB() {
        return ThemeResourceIds.ThemeIds.B;
    }

    @Override
    public int getThemeIdC() {
        return ThemeResourceIds.ThemeIds.C;
    }

    @Override
    public int getThemeIdC0() {
        return ThemeResourceIds.ThemeIds.C0;
    }

    @Override
    public int getThemeIdCc() {
        // The constant's name is the getter's suffix in upper case; mixed-case suffixes become
        // doubled capitals, as Cc to CC, Dd to DD and Aa to AA.
        return ThemeResourceIds.ThemeIds.CC;
    }

    @Override
    public int getThemeIdD() {
        return ThemeResourceIds.ThemeIds.D;
    }

    @Override
    public int getThemeIdDd() {
        return ThemeResourceIds.ThemeIds.DD;
    }

    @Override
    public int getThemeIdD0() {
        return ThemeResourceIds.ThemeIds.D0;
    }

    @Override
    public int getThemeIdE() {
        return ThemeResourceIds.ThemeIds.E;
    }

    @Override
    public int getThemeIdE2() {
        return ThemeResourceIds.ThemeIds.E2;
    }

    @Override
    public int getThemeIdF() {
        return ThemeResourceIds.ThemeIds.F;
    }

    @Override
    public int getThemeIdF2() {
        return ThemeResourceIds.ThemeIds.F2;
    }

    @Override
    public int getThemeIdF0() {
        return ThemeResourceIds.ThemeIds.F0;
    }

    @Override
    public int getThemeIdG() {
        return ThemeResourceIds.ThemeIds.G;
    }

    @Override
    public int getThemeIdH() {
        return ThemeResourceIds.ThemeIds.H;
    }

    @Override
    public int getThemeIdH2() {
        return ThemeResourceIds.ThemeIds.H2;
    }

    @Override
    public int getThemeIdI() {
        return ThemeResourceIds.ThemeIds.I;
    }

    @Override
    public int getThemeIdJ() {
        return ThemeResourceIds.ThemeIds.J;
    }

    @Override
    public int getThemeIdJ0() {
        return ThemeResourceIds.ThemeIds.J0;
    }

    @Override
    public int getThemeIdK0() {
        return ThemeResourceIds.ThemeIds.K0;
    }

    @Override
    public int getThemeIdK() {
        return ThemeResourceIds.ThemeIds.K;
    }

    @Override
    public int getThemeIdL() {
        return ThemeResourceIds.ThemeIds.L;
    }

    @Override
    public int getThemeIdM() {
        return ThemeResourceIds.ThemeIds.M;
    }

    @Override
    public int getThemeIdM0() {
        return ThemeResourceIds.ThemeIds.M0;
    }

    @Override
    public int getThemeIdN() {
        return ThemeResourceIds.ThemeIds.N;
    }

    @Override
    public int getThemeIdO() {
        return ThemeResourceIds.ThemeIds.O;
    }

    /**
     * The getters are not in alphabetical order: getThemeIdM2 sits after getThemeIdO and
     * getThemeIdT2 before getThemeIdS, so search by name rather than by position.
     */
    @Override
    public int getThemeIdM2() {
        return ThemeResourceIds.ThemeIds.M2;
    }

    @Override
    public int getThemeIdO2() {
        return ThemeResourceIds.ThemeIds.O2;
    }

    @Override
    public int getThemeIdP2() {
        return ThemeResourceIds.ThemeIds.P2;
    }

    @Override
    public int getThemeIdP() {
        return ThemeResourceIds.ThemeIds.P;
    }

    @Override
    public int getThemeIdQ2() {
        return ThemeResourceIds.ThemeIds.Q2;
    }

    @Override
    public int getThemeIdQ() {
        return ThemeResourceIds.ThemeIds.Q;
    }

    @Override
    public int getThemeIdR2() {
        return ThemeResourceIds.ThemeIds.R2;
    }

    @Override
    public int getThemeIdR() {
        return ThemeResourceIds.ThemeIds.R;
    }

    @Override
    public int getThemeIdT2() {
        return ThemeResourceIds.ThemeIds.T2;
    }

    @Override
    public int getThemeIdS() {
        return ThemeResourceIds.ThemeIds.S;
    }

    @Override
    public int getThemeIdT() {
        return ThemeResourceIds.ThemeIds.T;
    }

    @Override
    public int getThemeIdU() {
        return ThemeResourceIds.ThemeIds.U;
    }

    @Override
    public int getThemeIdW() {
        return ThemeResourceIds.ThemeIds.W;
    }

    @Override
    public int getThemeIdX2() {
        return ThemeResourceIds.ThemeIds.X2;
    }

    @Override
    public int getThemeIdY2() {
        return ThemeResourceIds.ThemeIds.Y2;
    }

    @Override
    public int getThemeIdX() {
        return ThemeResourceIds.ThemeIds.X;
    }

    @Override
    public int getThemeIdY() {
        return ThemeResourceIds.ThemeIds.Y;
    }

    @Override
    public int getThemeIdZ() {
        return ThemeResourceIds.ThemeIds.Z;
    }

    @Override
    public int getThemeIdAa() {
        return ThemeResourceIds.ThemeIds.AA;
    }

    @Override
    public int getThemeIdA0() {
        // The last getter backed by a constant; the two below delegate instead.
        return ThemeResourceIds.ThemeIds.A0;
    }

    @Override
    public int getThemeIdB0() {
        // The value comes from ResourceUtils.defaultThemeId given this provider, not from a
        // ThemeIds constant.
        return ResourceUtils.defaultThemeId(this);
    }

    @Override
    public int getThemeIdK2() {
        // Also delegates, passing this provider to ResourceUtils.fallbackThemeId and returning its
        // result unchanged.
        return ResourceUtils.fallbackThemeId(this);
    }
}

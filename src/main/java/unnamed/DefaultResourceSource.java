/*
 * Implements both ResourceSource and ThemeSource by returning integer IDs, most of them fixed
 * fields of ResourceIds.integer. Three methods do not return a constant directly: k() and b0()
 * defer to ResourceIdUtils helpers and V() defers to ThemeIdUtils, each passing this instance. No
 * fields are held, so every instance answers identically. The method names and the field names
 * follow no common pattern, so when editing, check each pairing against the interface rather than
 * inferring it from the names.
 */
package unnamed;

public final class DefaultResourceSource implements ResourceSource, ThemeSource {

    @Override
    public int k() {
        // Unlike most methods here, this ID is computed by ResourceIdUtils.defaultForK, with this
        // source passed in as the argument.
        return ResourceIdUtils.defaultForK(this);
    }

    @Override
    public int E() {
        return ResourceIds.integer.Xf;
    }

    @Override
    public int v() {
        return ResourceIds.integer.Lg;
    }

    @Override
    public int J() {
        return ResourceIds.integer.Mg;
    }

    @Override
    public int A() {
        return ResourceIds.integer.wg;
    }

    @Override
    public int l() {
        return ResourceIds.integer.ig;
    }

    @Override
    public int i0() {
        return ResourceIds.integer.Qg;
    }

    @Override
    public int b0() {
        // Like k(), this ID comes from a ResourceIdUtils helper that receives this source, not
        // from a ResourceIds field.
        return ResourceIdUtils.defaultForB0(this);
    }

    @Override
    public int t() {
        return ResourceIds.integer.Eg;
    }

    @Override
    public int Q() {
        return ResourceIds.integer.vg;
    }

    @Override
    public int e() {
        return ResourceIds.integer.qg;
    }

    @Override
    public int V() {
        // ThemeIdUtils.defaultResId ignores its argument and returns 0, so V() always yields 0,
        // which Android treats as no resource.
        return ThemeIdUtils.defaultResId(this);
    }

    @Override
    public int G() {
        return ResourceIds.integer.Ag;
    }

    @Override
    public int Z() {
        return ResourceIds.integer.Ng;
    }

    @Override
    public int d() {
        return ResourceIds.integer.sg;
    }

    @Override
    public int p() {
        return ResourceIds.integer.Ug;
    }

    @Override
    public int r() {
        return ResourceIds.integer.Rf;
    }

    @Override
    public int U() {
        return ResourceIds.integer.ug;
    }

    @Override
    public int a0() {
        return ResourceIds.integer.bg;
    }

    @Override
    public int x() {
        return ResourceIds.integer.Uf;
    }

    @Override
    public int f() {
        return ResourceIds.integer.mg;
    }

    @Override
    public int h0() {
        return ResourceIds.integer.Ig;
    }

    @Override
    public int I() {
        return ResourceIds.integer.Fg;
    }

    @Override
    public int a() {
        return ResourceIds.integer.Cg;
    }

    @Override
    public int F() {
        return ResourceIds.integer.Vf;
    }

    @Override
    public int g0() {
        return ResourceIds.integer.Sg;
    }

    @Override
    public int y() {
        return ResourceIds.integer.Tf;
    }

    @Override
    public int M() {
        return ResourceIds.integer.og;
    }

    @Override
    public int P() {
        return ResourceIds.integer.rg;
    }

    @Override
    public int g() {
        return ResourceIds.integer.Rg;
    }

    @Override
    public int z() {
        return ResourceIds.integer.dg;
    }

    @Override
    public int Y() {
        return ResourceIds.integer.ag;
    }

    @Override
    public int d0() {
        return ResourceIds.integer.Dg;
    }

    @Override
    public int K() {
        return ResourceIds.integer.zg;
    }

    @Override
    public int S() {
        return ResourceIds.integer.Kg;
    }

    @Override
    public int l0() {
        return ResourceIds.integer.Pg;
    }

    @Override
    public int W() {
        return ResourceIds.integer.Sf;
    }

    @Override
    public int f0() {
        return ResourceIds.integer.jg;
    }

    @Override
    public int X() {
        return ResourceIds.integer.Hg;
    }

    @Override
    public int j() {
        return ResourceIds.integer.Wf;
    }

    @Override
    public int D() {
        return ResourceIds.integer.yg;
    }

    @Override
    public int c0() {
        return ResourceIds.integer.fg;
    }

    @Override
    public int N() {
        return ResourceIds.integer.hg;
    }

    @Override
    public int R() {
        return ResourceIds.integer.pg;
    }

    @Override
    public int q() {
        return ResourceIds.integer.eg;
    }

    @Override
    public int O() {
        return ResourceIds.integer.Bg;
    }

    @Override
    public int n() {
        return ResourceIds.integer.Jg;
    }

    @Override
    public int s() {
        return ResourceIds.integer.kg;
    }

    @Override
    public int c() {
        return ResourceIds.integer.Gg;
    }

    @Override
    public int m0() {
        return ResourceIds.integer.Yf;
    }

    @Override
    public int i() {
        return ResourceIds.integer.Og;
    }

    @Override
    public int m() {
        return ResourceIds.integer.Tg;
    }

    @Override
    public int H() {
        return ResourceIds.integer.tg;
    }

    @Override
    public int C() {
        return ResourceIds.integer.gg;
    }

    @Override
    public int b() {
        return ResourceIds.integer.ng;
    }

    @Override
    public int T() {
        return ResourceIds.integer.Qf;
    }

    @Override
    public int o() {
        return ResourceIds.integer.lg;
    }

    @Override
    public int j0() {
        return ResourceIds.integer.cg;
    }

    @Override
    public int k0() {
        return ResourceIds.integer.Zf;
    }

    @Override
    public int h() {
        return ResourceIds.integer.xg;
    }
}

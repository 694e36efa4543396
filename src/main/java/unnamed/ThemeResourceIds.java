/*
 * Implements ResourceSource by answering each accessor with a fixed R.integer resource id, except
 * b0 and k, which delegate to ResourceUtils and pass this instance along. The class keeps no
 * state, so every instance returns the same ids and can be shared freely. The returned values are
 * resource ids, not the integers stored under them; callers resolve them through Android
 * resources, for example with Resources.getInteger.
 */
package unnamed;

/**
 * Since each accessor either returns a constant generated id or delegates, changing a mapping
 * means editing only the matching method here.
 */
public final class ThemeResourceIds implements ResourceSource {

    /**
     * Each accessor below returns a compile-time constant from the generated R class, so no
     * Context or resource lookup happens in this class.
     */
    @Override
    public int A() {
        return R.integer.Sk;
    }

    @Override
    public int C() {
        return R.integer.Ck;
    }

    @Override
    public int D() {
        return R.integer.Uk;
    }

    @Override
    public int E() {
        return R.integer.tk;
    }

    @Override
    public int F() {
        return R.integer.rk;
    }

    @Override
    public int G() {
        return R.integer.Wk;
    }

    @Override
    public int H() {
        return R.integer.Pk;
    }

    @Override
    public int I() {
        return R.integer.bl;
    }

    @Override
    public int K() {
        return R.integer.Vk;
    }

    @Override
    public int M() {
        return R.integer.Kk;
    }

    @Override
    public int N() {
        return R.integer.Dk;
    }

    @Override
    public int O() {
        return R.integer.Xk;
    }

    @Override
    public int P() {
        return R.integer.Nk;
    }

    @Override
    public int Q() {
        return R.integer.Rk;
    }

    @Override
    public int R() {
        return R.integer.Lk;
    }

    @Override
    public int T() {
        return R.integer.mk;
    }

    @Override
    public int U() {
        return R.integer.Qk;
    }

    @Override
    public int W() {
        return R.integer.ok;
    }

    @Override
    public int X() {
        return R.integer.dl;
    }

    @Override
    public int Y() {
        return R.integer.wk;
    }

    @Override
    public int a() {
        return R.integer.Yk;
    }

    @Override
    public int a0() {
        return R.integer.xk;
    }

    @Override
    public int b() {
        return R.integer.Jk;
    }

    @Override
    public int b0() {
        // Unlike the neighbouring accessors, the id comes from ResourceUtils.a, which receives
        // this implementation so it can use the other accessors of this source.
        return ResourceUtils.a(this);
    }

    @Override
    public int c() {
        return R.integer.cl;
    }

    @Override
    public int c0() {
        return R.integer.Bk;
    }

    @Override
    public int d() {
        return R.integer.Ok;
    }

    @Override
    public int d0() {
        return R.integer.Zk;
    }

    @Override
    public int e() {
        return R.integer.Mk;
    }

    @Override
    public int f() {
        return R.integer.Ik;
    }

    @Override
    public int f0() {
        return R.integer.Fk;
    }

    @Override
    public int h() {
        return R.integer.Tk;
    }

    @Override
    public int j() {
        return R.integer.sk;
    }

    @Override
    public int j0() {
        return R.integer.yk;
    }

    @Override
    public int k() {
        // Also delegated, here to ResourceUtils.b with this instance, rather than returning an
        // R.integer id directly.
        return ResourceUtils.b(this);
    }

    @Override
    public int k0() {
        return R.integer.vk;
    }

    @Override
    public int l() {
        return R.integer.Ek;
    }

    @Override
    public int m() {
        return R.integer.el;
    }

    @Override
    public int m0() {
        return R.integer.uk;
    }

    @Override
    public int o() {
        return R.integer.Hk;
    }

    @Override
    public int p() {
        return R.integer.fl;
    }

    @Override
    public int q() {
        return R.integer.Ak;
    }

    @Override
    public int r() {
        return R.integer.nk;
    }

    @Override
    public int s() {
        return R.integer.Gk;
    }

    @Override
    public int t() {
        return R.integer.al;
    }

    @Override
    public int x() {
        return R.integer.qk;
    }

    @Override
    public int y() {
        return R.integer.pk;
    }

    @Override
    public int z() {
        // Last of the fixed mappings; adding an accessor to ResourceSource requires a matching
        // override here.
        return R.integer.zk;
    }
}

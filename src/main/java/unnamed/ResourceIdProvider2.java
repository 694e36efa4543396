/*
 * Supplies integer resource ids to callers of the ResourceSource interface. Most getters return a
 * static field from LibraryResources.ResourceIds with the matching name. getResourceB0 and
 * getResourceK0 instead delegate to ResourceUtils and pass this provider. The class is final and
 * keeps no state of its own, so every call depends only on those static fields and helpers.
 */
package unnamed;

/**
 * Has no fields and no constructor logic, so one instance behaves the same as any other and may be
 * shared freely.
 */
public final class ResourceIdProvider2 implements ResourceSource
{

    @Override
    public int getResourceA()
    {
        // Reads the static field on each call and caches nothing here, so the result is whatever
        // LibraryResources.ResourceIds holds at that moment.
        return LibraryResources.ResourceIds.resourceA;
    }

    @Override
    public int getResourceC()
    {
        return LibraryResources.ResourceIds.resourceC;
    }

    @Override
    public int getResourceD()
    {
        return LibraryResources.ResourceIds.resourceD;
    }

    @Override
    public int getResourceE()
    {
        return LibraryResources.ResourceIds.resourceE;
    }

    @Override
    public int getResourceF()
    {
        return LibraryResources.ResourceIds.resourceF;
    }

    @Override
    public int getResourceG()
    {
        return LibraryResources.ResourceIds.resourceG;
    }

    @Override
    public int getResourceH()
    {
        return LibraryResources.ResourceIds.resourceH;
    }

    @Override
    public int getResourceI()
    {
        return LibraryResources.ResourceIds.resourceI;
    }

    @Override
    public int getResourceK()
    {
        return LibraryResources.ResourceIds.resourceK;
    }

    @Override
    public int getResourceM()
    {
        return LibraryResources.ResourceIds.resourceM;
    }

    @Override
    public int getResourceN()
    {
        return LibraryResources.ResourceIds.resourceN;
    }

    @Override
    public int getResourceO()
    {
        return LibraryResources.ResourceIds.resourceO;
    }

    @Override
    public int getResourceP()
    {
        return LibraryResources.ResourceIds.resourceP;
    }

    @Override
    public int getResourceQ()
    {
        return LibraryResources.ResourceIds.resourceQ;
    }

    @Override
    public int getResourceR()
    {
        return LibraryResources.ResourceIds.resourceR;
    }

    @Override
    public int getResourceT()
    {
        return LibraryResources.ResourceIds.resourceT;
    }

    @Override
    public int getResourceU()
    {
        return LibraryResources.ResourceIds.resourceU;
    }

    @Override
    public int getResourceW()
    {
        return LibraryResources.ResourceIds.resourceW;
    }

    @Override
    public int getResourceX()
    {
        return LibraryResources.ResourceIds.resourceX;
    }

    @Override
    public int getResourceY()
    {
        return LibraryResources.ResourceIds.resourceY;
    }

    @Override
    public int getResourceAa()
    {
        return LibraryResources.ResourceIds.resourceAa;
    }

    @Override
    public int getResourceA0()
    {
        return LibraryResources.ResourceIds.resourceA0;
    }

    @Override
    public int getResourceB()
    {
        // Returns the B field directly, unlike the B0 getter just below it.
        return LibraryResources.ResourceIds.resourceB;
    }

    @Override
    public int getResourceB0()
    {
        // One of only two getters with no B0 field behind it. The result comes from
        // ResourceUtils.defaultResourceB0, which receives this provider as its argument.
        return ResourceUtils.defaultResourceB0(this);
    }

    @Override
    public int getResourceCc()
    {
        // Lookups here follow the same direct pattern again, ending the short run that ended in
        // the delegating B0 getter.
        return LibraryResources.ResourceIds.resourceCc;
    }

    @Override
    public int getResourceC0()
    {
        return LibraryResources.ResourceIds.resourceC0;
    }

    @Override
    public int getResourceDd()
    {
        return LibraryResources.ResourceIds.resourceDd;
    }

    @Override
    public int getResourceD0()
    {
        return LibraryResources.ResourceIds.resourceD0;
    }

    @Override
    public int getResourceEe()
    {
        return LibraryResources.ResourceIds.resourceEe;
    }

    @Override
    public int getResourceFf()
    {
        return LibraryResources.ResourceIds.resourceFf;
    }

    @Override
    public int getResourceF0()
    {
        return LibraryResources.ResourceIds.resourceF0;
    }

    @Override
    public int getResourceHh()
    {
        return LibraryResources.ResourceIds.resourceHh;
    }

    @Override
    public int getResourceJ()
    {
        return LibraryResources.ResourceIds.resourceJ;
    }

    @Override
    public int getResourceJ0()
    {
        // J0 is read straight from its own field, like J above it.
        return LibraryResources.ResourceIds.resourceJ0;
    }

    @Override
    public int getResourceK0()
    {
        // The other delegating getter. It has no K0 field behind it; instead it hands this
        // provider to ResourceUtils.defaultResourceK0 and returns what that gives back.
        return ResourceUtils.defaultResourceK0(this);
    }

    @Override
    public int getResourceK1()
    {
        // K1 has its own field, even though K0 above it has none.
        return LibraryResources.ResourceIds.resourceK1;
    }

    @Override
    public int getResourceL()
    {
        return LibraryResources.ResourceIds.resourceL;
    }

    @Override
    public int getResourceMm()
    {
        return LibraryResources.ResourceIds.resourceMm;
    }

    @Override
    public int getResourceM0()
    {
        return LibraryResources.ResourceIds.resourceM0;
    }

    @Override
    public int getResourceO2()
    {
        // Getters with a 2 suffix each read a field of the same name, separate from the unsuffixed
        // getter with the same letter.
        return LibraryResources.ResourceIds.resourceO2;
    }

    @Override
    public int getResourceP2()
    {
        return LibraryResources.ResourceIds.resourceP2;
    }

    @Override
    public int getResourceQ2()
    {
        return LibraryResources.ResourceIds.resourceQ2;
    }

    @Override
    public int getResourceR2()
    {
        return LibraryResources.ResourceIds.resourceR2;
    }

    @Override
    public int getResourceS()
    {
        return LibraryResources.ResourceIds.resourceS;
    }

    @Override
    public int getResourceT2()
    {
        return LibraryResources.ResourceIds.resourceT2;
    }

    @Override
    public int getResourceX2()
    {
        return LibraryResources.ResourceIds.resourceX2;
    }

    @Override
    public int getResourceY2()
    {
        return LibraryResources.ResourceIds.resourceY2;
    }

    @Override
    public int getResourceZ()
    {
        // This is the last getter. Any getter added to ResourceSource needs a matching method here
        // for this final class to compile.
        return LibraryResources.ResourceIds.resourceZ;
    }
}

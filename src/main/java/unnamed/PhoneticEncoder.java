/*
 * Adapts a p94 engine to the un5 encoder methods. encode accepts only String input, f passes
 * non-null strings to the engine, and each setter builds a new engine that keeps the other two
 * settings.
 */
package unnamed;

public class PhoneticEncoder implements un5 {

    public p94 engine = new p94(z93.GENERIC, bv4.APPROX, true);

    public z93 getNameType() {
        return engine.f();
    }

    public bv4 getRuleType() {
        return engine.g();
    }

    public boolean isConcat() {
        return engine.h();
    }

    public void setConcat(boolean concat) {
        engine = new p94(engine.f(), engine.g(), concat);
    }

    public void setNameType(z93 nameType) {
        engine = new p94(nameType, engine.g(), engine.h());
    }

    @Override
    public Object encode(Object pObject) throws mu0 {
        // A null argument fails this check, so encode(null) throws while f(null) returns null.
        if (!(pObject instanceof String)) {
            throw new mu0("BeiderMorseEncoder encode parameter is not of type String");
        }
        return f((String) pObject);
    }

    @Override
    public String f(String pString) throws mu0 {
        if (pString == null) {
            return null;
        }

        return engine.c(pString);
    }

    public void setRuleType(bv4 ruleType) {
        engine = new p94(engine.f(), ruleType, engine.h());
    }

}

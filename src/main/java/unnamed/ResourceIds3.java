/*
 * Exposes the adapter_agent_contact_text view ID as a static, non-final int field.
 */
package unnamed;

public final class ResourceIds3 {

    public static final class ViewIds{
        public static int idValue = R.id.adapter_agent_contact_text;
    }
}

/*
 * Holds seven raw resource IDs with type byte 0x12, running from entry 0x0005 to 0x000b without
 * gaps.
 */
package welritec.resources;

public abstract class WelritecRawResourceIds {
	/**
	 * The lone welritec_domain_ entry takes the lowest index, and the six network entries follow
	 * it.
	 */
	public static final int welritec_domain_known_sbp_packages = 0x7f120005;
	public static final int welritec_network_globalsign_gcc_r3_dv_tls_ca_2020 = 0x7f120006;
	public static final int welritec_network_ministry_of_digital_dev = 0x7f120007;
	public static final int welritec_network_ministry_of_digital_root = 0x7f120008;
	public static final int welritec_network_ministry_of_digital_sub = 0x7f120009;
	public static final int welritec_network_sbol_ca_root_ext = 0x7f12000a;
	public static final int welritec_network_sbol_ca_root_ext_web = 0x7f12000b;
}

package org.bukkit;

/** Stand-in for the Bukkit API: chat colours as section-sign codes. */
public enum ChatColor {
	/**
	 * Only two colours exist here, whereas Bukkit defines every chat colour and format.
	 */
	GREEN('a'), RED('c');
	private final char code;
	ChatColor(char code) { this.code = code; }
	@Override
	public String toString() { return "\u00a7" + code; }
	public static String translateAlternateColorCodes(char alt, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == alt && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '\u00a7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}

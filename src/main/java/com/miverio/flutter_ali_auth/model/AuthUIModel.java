package com.miverio.flutter_ali_auth.model;

/**
 * The look of the sign-in pages that the Dart side configures; colours as "#RRGGBB" strings.
 */
public class AuthUIModel {
    /** Background of the title bar of the agreement pages. */
    public String navColor;
    /** Title text colour of that bar. */
    public String navTitleColor;
}

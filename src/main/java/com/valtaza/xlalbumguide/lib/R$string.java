/*
 * Empty final class for string resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$string {}

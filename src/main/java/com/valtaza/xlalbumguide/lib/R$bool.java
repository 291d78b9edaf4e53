/*
 * Empty final class for boolean resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$bool {}

/*
 * Empty final class for xml resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$xml {}

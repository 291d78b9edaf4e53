/*
 * Empty final class for styleable resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$styleable {}

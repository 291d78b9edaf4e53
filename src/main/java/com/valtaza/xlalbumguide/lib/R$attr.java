/*
 * Empty final class for attribute resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$attr {}

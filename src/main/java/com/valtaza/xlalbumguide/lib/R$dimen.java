/*
 * Empty final class for dimension resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$dimen {}

package com.soldemex.kdcxzs;

/**
 * This resource class is empty and declares no constants.
 */
public final class R$anim {
}

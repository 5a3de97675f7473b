package com.bytedance.mtesttools.model;

import java.io.Serializable;

/**
 * The mediation settings an AdnInfo's network runs with.
 */
public class MediationSettings implements Serializable {
}

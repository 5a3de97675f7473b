package com.bytedance.mtesttools.model;

import java.io.Serializable;

/**
 * The provider an AdnInfo's network was found through.
 */
public class AdnProvider implements Serializable {
}

// Stand-in for the Calrizo ad SDK's ConfigInfo (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.entity;

import com.calrizo.core.data.AdData;

/**
 * The ad data of a config answer.
 */
public class ConfigInfo extends AdData {
}

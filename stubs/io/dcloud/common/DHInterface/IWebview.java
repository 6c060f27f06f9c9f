// Stand-in for the H5+ runtime's web view handle (io.dcloud), the host program that no registry serves.
package io.dcloud.common.DHInterface;

/**
 * Declares no methods, unlike the H5+ runtime's IWebview, which has many.
 */
public interface IWebview {
}

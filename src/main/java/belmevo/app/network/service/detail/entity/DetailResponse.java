/*
 * Carries one TrackDetail, the record the detail server answered with.
 */
package belmevo.app.network.service.detail.entity;

/**
 * The detail server's answer to a DetailRequest.
 */
public class DetailResponse {
    public TrackDetail detail;
}

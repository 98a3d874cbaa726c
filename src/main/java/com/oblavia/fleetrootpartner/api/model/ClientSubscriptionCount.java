/*
 * Declares an empty model type with no fields or methods.
 */
package com.oblavia.fleetrootpartner.api.model;

public class ClientSubscriptionCount {
}

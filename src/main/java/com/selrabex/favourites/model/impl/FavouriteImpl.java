/*
 * Concrete favourite model that adds nothing to the inherited save behaviour.
 */
package com.selrabex.favourites.model.impl;

import aQute.bnd.annotation.ProviderType;

@ProviderType
public class FavouriteImpl extends FavouriteBaseImpl {
	public FavouriteImpl() {
	}
}

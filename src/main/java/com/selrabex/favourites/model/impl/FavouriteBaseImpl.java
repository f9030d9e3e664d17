/*
 * Saves a favourite through the local service utility, adding it when the entity is new and
 * updating it otherwise.
 */
package com.selrabex.favourites.model.impl;

import aQute.bnd.annotation.ProviderType;

import com.selrabex.favourites.model.Favourite;
import com.selrabex.favourites.service.FavouriteLocalServiceUtil;

@ProviderType
public abstract class FavouriteBaseImpl extends FavouriteModelImpl
	implements Favourite {

	@Override
	public void persist() {
		// The new flag alone picks add or update, so it must be accurate before persist is called.
		if (this.isNew()) {
			FavouriteLocalServiceUtil.addFavourite(this);
		}
		else {
			FavouriteLocalServiceUtil.updateFavourite(this);
		}
	}
}

/*
 * Declares the local service for favourites: creating, adding, updating and deleting them, lookups
 * by ID and by UUID with group or company, paging, counting, and dynamic and actionable queries.
 * The type-level @Transactional asks for portal isolation and a rollback on PortalException or
 * SystemException.
 */
package com.selrabex.favourites.service;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.service.BaseLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.OrderByComparator;

import com.selrabex.favourites.model.Favourite;

import java.util.List;

@ProviderType
@Transactional(isolation = Isolation.PORTAL, rollbackFor =  {
	PortalException.class, SystemException.class})
public interface FavouriteLocalService extends BaseLocalService,
	PersistedModelLocalService {

	public Favourite addFavourite(Favourite favourite);

	// Returns an unsaved favourite with this ID, which is stored only by addFavourite or persist.
	public Favourite createFavourite(long favouriteId);

	// Throws PortalException when no favourite has the ID.
	public Favourite deleteFavourite(long favouriteId)
		throws PortalException;

	public Favourite deleteFavourite(Favourite favourite);

	public DynamicQuery dynamicQuery();

	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery);

	// start and end are positions with end exclusive, so 1 and 2 return only the second match.
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery, int start,
		int end);

	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery, int start,
		int end, OrderByComparator<T> orderByComparator);

	public long dynamicQueryCount(DynamicQuery dynamicQuery);

	public long dynamicQueryCount(DynamicQuery dynamicQuery,
		Projection projection);

	// Returns null for an unknown ID, where getFavourite throws.
	public Favourite fetchFavourite(long favouriteId);

	public Favourite fetchFavouriteByUuidAndGroupId(String uuid, long groupId);

	public Favourite getFavourite(long favouriteId) throws PortalException;

	public ActionableDynamicQuery getActionableDynamicQuery();

	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery();

	// May return several favourites, since one UUID can be stored more than once within a company.
	public List<Favourite> getFavouritesByUuidAndCompanyId(String uuid,
		long companyId);

	public List<Favourite> getFavouritesByUuidAndCompanyId(String uuid,
		long companyId, int start, int end,
		OrderByComparator<Favourite> orderByComparator);

	public Favourite getFavouriteByUuidAndGroupId(String uuid, long groupId)
		throws PortalException;

	// QueryUtil.ALL_POS for both bounds returns every favourite.
	public List<Favourite> getFavourites(int start, int end);

	public int getFavouritesCount();

	public Favourite updateFavourite(Favourite favourite);

	public String getOSGiServiceIdentifier();

}

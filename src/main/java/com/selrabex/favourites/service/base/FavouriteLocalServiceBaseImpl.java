package com.selrabex.favourites.service.base;

import aQute.bnd.annotation.ProviderType;

import com.selrabex.favourites.model.Favourite;
import com.selrabex.favourites.service.FavouriteLocalService;
import com.selrabex.favourites.service.persistence.FavouritePersistence;
import com.liferay.counter.kernel.service.CounterLocalService;
import com.liferay.portal.kernel.bean.BeanReference;
import com.liferay.portal.kernel.dao.db.DB;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdate;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdateFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DefaultActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.module.framework.service.IdentifiableOSGiService;
import com.liferay.portal.kernel.search.Indexable;
import com.liferay.portal.kernel.search.IndexableType;
import com.liferay.portal.kernel.service.BaseLocalServiceImpl;
import com.liferay.portal.kernel.service.ClassNameLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistry;
import com.liferay.portal.kernel.service.ResourceLocalService;
import com.liferay.portal.kernel.service.UserLocalService;
import com.liferay.portal.kernel.service.persistence.ClassNamePersistence;
import com.liferay.portal.kernel.service.persistence.UserPersistence;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.PortalUtil;
import com.liferay.portal.spring.extender.service.ServiceReference;

import java.io.Serializable;
import java.util.List;

import javax.sql.DataSource;

/**
 * Base local service for Favourite: CRUD and queries delegate to favouritePersistence, while calls
 * that should pass through the service's own proxy use the injected favouriteLocalService instead
 * of this.
 */
@ProviderType
public abstract class FavouriteLocalServiceBaseImpl extends BaseLocalServiceImpl
	implements FavouriteLocalService, IdentifiableOSGiService {

	/**
	 * Adds the favourite to the database.
	 *
	 * @param favourite the favourite
	 * @return the favourite that was added
	 */
	@Indexable(type = IndexableType.REINDEX)
	@Override
	public Favourite addFavourite(Favourite favourite) {
		// Marking the entity new makes update() insert it rather than merge it into an existing
		// row, whatever flag the caller's instance carried.
		favourite.setNew(true);

		return favouritePersistence.update(favourite);
	}

	/**
	 * Creates a new favourite with the primary key. Does not add the favourite to the database.
	 *
	 * @param favouriteId the primary key for the new favourite
	 * @return the new favourite
	 */
	@Override
	@Transactional(enabled = false)
	public Favourite createFavourite(long favouriteId) {
		// Only builds an unsaved instance with the given key; transactions are off because nothing
		// is written until addFavourite or updateFavourite is called.
		return favouritePersistence.create(favouriteId);
	}

	/**
	 * Deletes the favourite with the primary key from the database.
	 *
	 * @param favouriteId the primary key of the favourite
	 * @return the favourite that was removed
	 * @throws PortalException if a favourite with the primary key could not be found
	 */
	@Indexable(type = IndexableType.DELETE)
	@Override
	public Favourite deleteFavourite(long favouriteId) throws PortalException {
		return favouritePersistence.remove(favouriteId);
	}

	/**
	 * Deletes the favourite from the database.
	 *
	 * @param favourite the favourite
	 * @return the favourite that was removed
	 */
	@Indexable(type = IndexableType.DELETE)
	@Override
	public Favourite deleteFavourite(Favourite favourite) {
		return favouritePersistence.remove(favourite);
	}

	@Override
	public DynamicQuery dynamicQuery() {
		// The class loader of this service's class is used so the query can resolve the Favourite
		// model from this module.
		Class<?> clazz = getClass();

		return DynamicQueryFactoryUtil.forClass(Favourite.class,
			clazz.getClassLoader());
	}

	/**
	 * Performs a dynamic query on the database and returns the matching rows.
	 *
	 * @param dynamicQuery the dynamic query
	 * @return the matching rows
	 */
	@Override
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery) {
		return favouritePersistence.findWithDynamicQuery(dynamicQuery);
	}

	/**
	 * Performs a dynamic query on the database and returns a range of the matching rows.
	 *
	 * <p>
	 * Useful when paginating results. Returns a maximum of <code>end - start</code> instances. <code>start</code> and <code>end</code> are not primary keys, they are indexes in the result set. Thus, <code>0</code> refers to the first result in the set. Setting both <code>start</code> and <code>end</code> to {@link com.liferay.portal.kernel.dao.orm.QueryUtil#ALL_POS} will return the full result set. </p>
	 *
	 * @param dynamicQuery the dynamic query
	 * @param start the lower bound of the range of model instances
	 * @param end the upper bound of the range of model instances (not inclusive)
	 * @return the range of matching rows
	 */
	@Override
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery, int start,
		int end) {
		return favouritePersistence.findWithDynamicQuery(dynamicQuery, start,
			end);
	}

	/**
	 * Performs a dynamic query on the database and returns an ordered range of the matching rows.
	 *
	 * <p>
	 * Useful when paginating results. Returns a maximum of <code>end - start</code> instances. <code>start</code> and <code>end</code> are not primary keys, they are indexes in the result set. Thus, <code>0</code> refers to the first result in the set. Setting both <code>start</code> and <code>end</code> to  {@link com.liferay.portal.kernel.dao.orm.QueryUtil#ALL_POS} will return the full result set. </p>
	 *
	 * @param dynamicQuery the dynamic query
	 * @param start the lower bound of the range of model instances
	 * @param end the upper bound of the range of model instances (not inclusive)
	 * @param orderByComparator the comparator to order the results by (optionally <code>null</code>)
	 * @return the ordered range of matching rows
	 */
	@Override
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery, int start,
		int end, OrderByComparator<T> orderByComparator) {
		return favouritePersistence.findWithDynamicQuery(dynamicQuery, start,
			end, orderByComparator);
	}

	/**
	 * Returns the number of rows matching the dynamic query.
	 *
	 * @param dynamicQuery the dynamic query
	 * @return the number of rows matching the dynamic query
	 */
	@Override
	public long dynamicQueryCount(DynamicQuery dynamicQuery) {
		return favouritePersistence.countWithDynamicQuery(dynamicQuery);
	}

	/**
	 * Returns the number of rows matching the dynamic query.
	 *
	 * @param dynamicQuery the dynamic query
	 * @param projection the projection to apply to the query
	 * @return the number of rows matching the dynamic query
	 */
	@Override
	public long dynamicQueryCount(DynamicQuery dynamicQuery,
		Projection projection) {
		return favouritePersistence.countWithDynamicQuery(dynamicQuery,
			projection);
	}

	/**
	 * Returns null when no row has this key, unlike getFavourite, which throws.
	 */
	@Override
	public Favourite fetchFavourite(long favouriteId) {
		return favouritePersistence.fetchByPrimaryKey(favouriteId);
	}

	/**
	 * Returns the favourite matching the UUID and group.
	 *
	 * @param uuid the favourite's UUID
	 * @param groupId the primary key of the group
	 * @return the matching favourite, or <code>null</code> if a matching favourite could not be found
	 */
	@Override
	public Favourite fetchFavouriteByUuidAndGroupId(String uuid, long groupId) {
		return favouritePersistence.fetchByUUID_G(uuid, groupId);
	}

	/**
	 * Returns the favourite with the primary key.
	 *
	 * @param favouriteId the primary key of the favourite
	 * @return the favourite
	 * @throws PortalException if a favourite with the primary key could not be found
	 */
	@Override
	public Favourite getFavourite(long favouriteId) throws PortalException {
		return favouritePersistence.findByPrimaryKey(favouriteId);
	}

	@Override
	public ActionableDynamicQuery getActionableDynamicQuery() {
		ActionableDynamicQuery actionableDynamicQuery = new DefaultActionableDynamicQuery();

		// Rows are processed through the injected service reference, not this instance, so any
		// proxy around the service applies.
		actionableDynamicQuery.setBaseLocalService(favouriteLocalService);
		actionableDynamicQuery.setClassLoader(getClassLoader());
		actionableDynamicQuery.setModelClass(Favourite.class);

		// Must match the Favourite primary key property; the same string appears in the indexable
		// query and initActionableDynamicQuery and must change with it.
		actionableDynamicQuery.setPrimaryKeyPropertyName("favouriteId");

		return actionableDynamicQuery;
	}

	@Override
	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery() {
		// Same setup as getActionableDynamicQuery, but the indexable variant used for reindexing
		// Favourite rows.
		IndexableActionableDynamicQuery indexableActionableDynamicQuery = new IndexableActionableDynamicQuery();

		indexableActionableDynamicQuery.setBaseLocalService(favouriteLocalService);
		indexableActionableDynamicQuery.setClassLoader(getClassLoader());
		indexableActionableDynamicQuery.setModelClass(Favourite.class);

		indexableActionableDynamicQuery.setPrimaryKeyPropertyName(
			"favouriteId");

		return indexableActionableDynamicQuery;
	}

	/**
	 * Applies the same configuration to a query created elsewhere; keep it in step with the two
	 * factory methods above.
	 */
	protected void initActionableDynamicQuery(
		ActionableDynamicQuery actionableDynamicQuery) {
		actionableDynamicQuery.setBaseLocalService(favouriteLocalService);
		actionableDynamicQuery.setClassLoader(getClassLoader());
		actionableDynamicQuery.setModelClass(Favourite.class);

		actionableDynamicQuery.setPrimaryKeyPropertyName("favouriteId");
	}

	@Override
	public PersistedModel deletePersistedModel(PersistedModel persistedModel)
		throws PortalException {
		// Non-Favourite models fail the cast with ClassCastException; deletion goes through the
		// service reference so the @Indexable DELETE on deleteFavourite can take effect.
		return favouriteLocalService.deleteFavourite((Favourite)persistedModel);
	}

	@Override
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException {
		// primaryKeyObj must be the Favourite key type, a boxed long; a missing row raises
		// PortalException as in getFavourite.
		return favouritePersistence.findByPrimaryKey(primaryKeyObj);
	}

	/**
	 * Returns all the favourites matching the UUID and company.
	 *
	 * @param uuid the UUID of the favourites
	 * @param companyId the primary key of the company
	 * @return the matching favourites, or an empty list if no matches were found
	 */
	@Override
	public List<Favourite> getFavouritesByUuidAndCompanyId(String uuid,
		long companyId) {
		// UUID is paired with companyId here and with groupId in the single-result lookups; this
		// form returns a list, so more than one row may match.
		return favouritePersistence.findByUuid_C(uuid, companyId);
	}

	/**
	 * Returns a range of favourites matching the UUID and company.
	 *
	 * @param uuid the UUID of the favourites
	 * @param companyId the primary key of the company
	 * @param start the lower bound of the range of favourites
	 * @param end the upper bound of the range of favourites (not inclusive)
	 * @param orderByComparator the comparator to order the favourites
	 * @return the range of matching favourites, or an empty list if no matches were found
	 */
	@Override
	public List<Favourite> getFavouritesByUuidAndCompanyId(String uuid,
		long companyId, int start, int end,
		OrderByComparator<Favourite> orderByComparator) {
		return favouritePersistence.findByUuid_C(uuid, companyId, start, end,
			orderByComparator);
	}

	/**
	 * Returns the favourite matching the UUID and group.
	 *
	 * @param uuid the favourite's UUID
	 * @param groupId the primary key of the group
	 * @return the matching favourite
	 * @throws PortalException if a matching favourite could not be found
	 */
	@Override
	public Favourite getFavouriteByUuidAndGroupId(String uuid, long groupId)
		throws PortalException {
		// Throws where fetchFavouriteByUuidAndGroupId returns null; choose by whether a missing
		// row is an error for the caller.
		return favouritePersistence.findByUUID_G(uuid, groupId);
	}

	/**
	 * Returns a range of all the favourites.
	 *
	 * <p>
	 * Useful when paginating results. Returns a maximum of <code>end - start</code> instances. <code>start</code> and <code>end</code> are not primary keys, they are indexes in the result set. Thus, <code>0</code> refers to the first result in the set. Setting both <code>start</code> and <code>end</code> to  {@link com.liferay.portal.kernel.dao.orm.QueryUtil#ALL_POS} will return the full result set. </p>
	 *
	 * @param start the lower bound of the range of favourites
	 * @param end the upper bound of the range of favourites (not inclusive)
	 * @return the range of favourites
	 */
	@Override
	public List<Favourite> getFavourites(int start, int end) {
		return favouritePersistence.findAll(start, end);
	}

	/**
	 * Returns the number of favourites.
	 *
	 * @return the number of favourites
	 */
	@Override
	public int getFavouritesCount() {
		return favouritePersistence.countAll();
	}

	/**
	 * Updates the favourite in the database.
	 *
	 * @param favourite the favourite
	 * @return the favourite that was updated
	 */
	@Indexable(type = IndexableType.REINDEX)
	@Override
	public Favourite updateFavourite(Favourite favourite) {
		return favouritePersistence.update(favourite);
	}

	/**
	 * Returns the Favourite local service.
	 *
	 * @return the Favourite local service
	 */
	public FavouriteLocalService getFavouriteLocalService() {
		return favouriteLocalService;
	}

	/**
	 * Sets the Favourite local service.
	 *
	 * @param favouriteLocalService the Favourite local service
	 */
	public void setFavouriteLocalService(
		FavouriteLocalService favouriteLocalService) {
		this.favouriteLocalService = favouriteLocalService;
	}

	/**
	 * Returns the Favourite persistence.
	 *
	 * @return the Favourite persistence
	 */
	public FavouritePersistence getFavouritePersistence() {
		return favouritePersistence;
	}

	/**
	 * Sets the Favourite persistence.
	 *
	 * @param favouritePersistence the Favourite persistence
	 */
	public void setFavouritePersistence(
		FavouritePersistence favouritePersistence) {
		this.favouritePersistence = favouritePersistence;
	}

	/**
	 * Returns the counter local service.
	 *
	 * @return the counter local service
	 */
	public CounterLocalService getCounterLocalService() {
		return counterLocalService;
	}

	/**
	 * Sets the counter local service.
	 *
	 * @param counterLocalService the counter local service
	 */
	public void setCounterLocalService(
		CounterLocalService counterLocalService) {
		this.counterLocalService = counterLocalService;
	}

	public ClassNameLocalService getClassNameLocalService() {
		return classNameLocalService;
	}

	public void setClassNameLocalService(
		ClassNameLocalService classNameLocalService) {
		this.classNameLocalService = classNameLocalService;
	}

	public ClassNamePersistence getClassNamePersistence() {
		return classNamePersistence;
	}

	public void setClassNamePersistence(
		ClassNamePersistence classNamePersistence) {
		this.classNamePersistence = classNamePersistence;
	}

	public ResourceLocalService getResourceLocalService() {
		return resourceLocalService;
	}

	public void setResourceLocalService(
		ResourceLocalService resourceLocalService) {
		this.resourceLocalService = resourceLocalService;
	}

	public UserLocalService getUserLocalService() {
		return userLocalService;
	}

	public void setUserLocalService(UserLocalService userLocalService) {
		this.userLocalService = userLocalService;
	}

	public UserPersistence getUserPersistence() {
		return userPersistence;
	}

	public void setUserPersistence(UserPersistence userPersistence) {
		this.userPersistence = userPersistence;
	}

	public void afterPropertiesSet() {
		// Registers the service reference under the Favourite class name so portal code can look
		// up this service by model name; the key must equal the string in destroy().
		persistedModelLocalServiceRegistry.register("com.selrabex.favourites.model.Favourite",
			favouriteLocalService);
	}

	public void destroy() {
		// Removes the registration made in afterPropertiesSet, so the registry keeps no reference
		// to this service after shutdown.
		persistedModelLocalServiceRegistry.unregister(
			"com.selrabex.favourites.model.Favourite");
	}

	/**
	 * Returns the OSGi service identifier.
	 *
	 * @return the OSGi service identifier
	 */
	@Override
	public String getOSGiServiceIdentifier() {
		// Identifies the service by its interface name, not by the implementation class.
		return FavouriteLocalService.class.getName();
	}

	protected Class<?> getModelClass() {
		return Favourite.class;
	}

	protected String getModelClassName() {
		return Favourite.class.getName();
	}

	/**
	 * Performs a SQL query.
	 *
	 * @param sql the sql query
	 */
	protected void runSQL(String sql) {
		try {
			// Runs on the persistence data source, so the statement targets the same database as
			// the Favourite table.
			DataSource dataSource = favouritePersistence.getDataSource();

			DB db = DBManagerUtil.getDB();

			// buildSQL adapts the statement to the current database before transformSQL rewrites
			// it further; the statement then runs as an update, so nothing is returned.
			sql = db.buildSQL(sql);
			sql = PortalUtil.transformSQL(sql);

			SqlUpdate sqlUpdate = SqlUpdateFactoryUtil.getSqlUpdate(dataSource,
					sql);

			sqlUpdate.update();
		}
		catch (Exception e) {
			// Every failure, checked or not, is rethrown as the unchecked SystemException, so
			// callers need not declare it.
			throw new SystemException(e);
		}
	}

	@BeanReference(type = FavouriteLocalService.class)
	protected FavouriteLocalService favouriteLocalService;
	@BeanReference(type = FavouritePersistence.class)
	protected FavouritePersistence favouritePersistence;
	@ServiceReference(type = CounterLocalService.class)
	protected CounterLocalService counterLocalService;
	@ServiceReference(type = ClassNameLocalService.class)
	protected ClassNameLocalService classNameLocalService;
	@ServiceReference(type = ClassNamePersistence.class)
	protected ClassNamePersistence classNamePersistence;
	@ServiceReference(type = ResourceLocalService.class)
	protected ResourceLocalService resourceLocalService;
	@ServiceReference(type = UserLocalService.class)
	protected UserLocalService userLocalService;
	@ServiceReference(type = UserPersistence.class)
	protected UserPersistence userPersistence;
	/**
	 * Used only by afterPropertiesSet and destroy.
	 */
	@ServiceReference(type = PersistedModelLocalServiceRegistry.class)
	protected PersistedModelLocalServiceRegistry persistedModelLocalServiceRegistry;
}

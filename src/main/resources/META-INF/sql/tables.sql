create table Favourite (
	uuid_ VARCHAR(75) null,
	favouriteId LONG not null primary key,
	groupId LONG,
	companyId LONG
);

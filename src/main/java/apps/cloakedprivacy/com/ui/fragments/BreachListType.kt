/*
 * Subclassing Gson's TypeToken keeps the List<BreachDomainModelClass> type available at runtime
 * for deserialization.
 */
package apps.cloakedprivacy.com.ui.fragments

import apps.cloakedprivacy.com.modelClasses.BreachDomainModelClass

import com.google.gson.reflect.TypeToken

class BreachListType : TypeToken<List<BreachDomainModelClass>>()

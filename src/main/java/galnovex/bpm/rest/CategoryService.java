/*
 * Declares category operations (insert, update, delete by id and query), each returning Object and
 * declaring RestException.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.category.CategoryQueryParam;
import galnovex.bpm.rest.request.category.CategoryResourceParam;

public interface CategoryService extends BaseService{
     Object insertCategory(CategoryResourceParam categoryResourceParam) throws RestException;

     Object updateCategory(CategoryResourceParam categoryResourceParam) throws RestException;

     Object deleteCategory(String id) throws RestException;

     Object getCategories(CategoryQueryParam queryParam) throws RestException;
}

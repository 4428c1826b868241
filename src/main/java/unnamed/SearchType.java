package unnamed;

/**
 * Description: what type(s) of data to return with the result(s).
 */
public enum SearchType {

  FUEL_TYPE,
  // Does not add any extra information
  NONE
}

package com.selraren.oce.web.html;

import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.ResponseUtils;

/**
 * Abstracci&oacute;n de un conjunto de elementos HTML &lt;OPTION&gt;.
 * <p/> El conjunto de elementos del men&uacute; es una lista de objetos que implementan la interfaz SelectableItem.
 * Estos objetos tienen un valor y un nombre para mostrar que son necesarios a la hora de crear el conjunto de elementos
 * HTML &lt;OPTION&gt;.
 * <p/>
 *      <h2>Uso habitual</h2>
 * <p/> Normalmente este objeto se utilizar&aacute; en las JSP's para obtener el conjunto de elementos HTML &lt;OPTION&gt;
 * que en cada momento puede seleccionar el usuario. Para esto se utilizar&aacute; la etiqueta &lt;c:out ...&gt;:
 * <p/> &lt;c:out value="${nombreVariable}" escapeXml="false" /&gt;
 * <p/>
 *      Parametros:
 * <ul>
 * <li>value: nombre de la variable de la que se tomara el valor.
 * <li>
 *      escapeXml=false: hace que el texto se pueda introducir tal cual en el HTML sin procesarlo para que sea v&aacute;lido
 *      dentro de un XML. Esta opci&oacute;n es esencial.
 * </ul>
 */
public class HTMLOptionSet {
   /**
    * Lista de objetos <b>SelectableItem</b> para crear los elementos HTML &lt;OPTION&gt.
    */
   private List<? extends SelectableItem> itemList = null;
   /**
    * Valor del elemento actualmente seleccionado.
    */
   private String selectedItemValue = null;

   /**
    * Constructor.
    */
   public HTMLOptionSet() {
      super();
   }
   
   /**
    * Indica si el conjunto de elementos del menu de opciones est&aacute; vac&iacute;o o no.
    * 
    * @return Si el menu est&aacute; vac&iacute;o devuelve <b>true</b>. En caso contrario <b>false</b>
    */
   public boolean isEmpty(){
      // A null list and an empty list both count as empty.
      if (itemList == null || itemList.isEmpty()){
         return (true);
      }
      return (false);
   }

   /**
    * Devuelve la lista de objetos SelectableItem que forman la lista de elementos.
    * 
    * @return Lista de objetos SelectableItem.
    */
   public List<? extends SelectableItem> getItemList() {
      return itemList;
   }
   /**
    * Establece la lista de objetos SelectableItem que forman la lista de elementos.
    * 
    * @param itemList Lista de objetos SelectableItem.
    */
   public void setItemList(List<? extends SelectableItem> itemList) {
      // The list is kept by reference, so later changes to it appear in the next toHtml call.
      this.itemList = itemList;
   }
   /**
    * Obtiene el valor del elemento que esta seleccionado actualmente.
    * 
    * @return El valor del elemento seleccionado.
    */
   public String getSelectedItemValue() {
      return selectedItemValue;
   }
   /**
    * Establece el valor del elemento que estar&aacute; seleccionado inicialmente.<br>
    * Solo harian falta estas acciones cuando se esta creando el objeto. Estos valores se utilizaran internamente.
    * 
    * @param selectedItemValue Valor que se considerara como inicialmente seleccionado.
    */
   public void setSelectedItemValue(String selectedItemValue) {
      // This is compared with item values ignoring case, so "es" and "ES" select the same item.
      this.selectedItemValue = selectedItemValue;
   }
   /**
    * Obtiene la versi&oacute;n en HTML de los elementos del men&uacute; de opciones.
    * 
    * @return Una cadena con los elementos HTML &lt;OPTION&gt lista para ser procesada por el navegador.
    */
   public String toHtml() {
      // A null list gives an empty string. Every item whose value matches gets the selected mark,
      // so duplicate values can mark several options.
      StringBuffer result = new StringBuffer();
      if (itemList != null) {
         Iterator<? extends SelectableItem> itemsIt = itemList.iterator();
         while (itemsIt.hasNext()) {
            SelectableItem nextItem = itemsIt.next();
            // equalsIgnoreCase returns false for null, so with no selected value no option is
            // marked. Example: selected "es" and item value "ES" give <option value="ES" selected
            // >.
            if (nextItem.getValue().equalsIgnoreCase(this.selectedItemValue)) {
               result.append("<option value=\"" + nextItem.getValue()
                     + "\" selected >");// seleccionado
               result.append(ResponseUtils.filter(nextItem.getDisplayName()));
               result.append("</option>");
            } else {
               result.append("<option value=\"" + nextItem.getValue() + "\" >");// NO
                                                                               // seleccionado
               result.append(ResponseUtils.filter(nextItem.getDisplayName()));
               result.append("</option>");
            }
         }
      }
      return result.toString();
   }
}
